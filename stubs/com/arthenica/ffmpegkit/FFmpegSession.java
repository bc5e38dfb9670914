package com.arthenica.ffmpegkit;

/** Stand-in for FFmpegKit's FFmpegSession: the exit code and the output of one ffmpeg run. */
public final class FFmpegSession {
    private final int returnCode;
    private final String output;

    FFmpegSession(int returnCode, String output) {
        this.returnCode = returnCode;
        this.output = output;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getOutput() {
        return output;
    }
}
