package com.arthenica.ffmpegkit;

/** Stand-in for FFmpegKit's Statistics: the time reached so far, in milliseconds. */
public final class Statistics {
    private final double time;

    Statistics(double time) {
        this.time = time;
    }

    public double getTime() {
        return time;
    }
}
