package com.arthenica.ffmpegkit;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for FFmpegKit's FFmpegKitConfig: cancelling ends the running ffmpeg processes. */
public final class FFmpegKitConfig {
    static final Set<Process> running = ConcurrentHashMap.newKeySet();

    /** 0 cancels every running session, as in FFmpegKit. */
    public static void nativeFFmpegCancel(long sessionId) {
        for (Process process : running) {
            process.destroy();
        }
    }
}
