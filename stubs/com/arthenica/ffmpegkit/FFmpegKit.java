package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for FFmpegKit (not served): runs Debian's /usr/bin/ffmpeg with the given arguments,
 * reports the time= values of its progress lines as Statistics, and can be ended by
 * FFmpegKitConfig.nativeFFmpegCancel.
 */
public final class FFmpegKit {
    private static final Pattern TIME = Pattern.compile("time=(-?)(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public static FFmpegSession executeWithArguments(String[] arguments, StatisticsCallback statisticsCallback) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin"));
        command.addAll(Arrays.asList(arguments));
        StringBuilder output = new StringBuilder();
        Process process;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
        } catch (IOException e) {
            return new FFmpegSession(-1, e.toString());
        }
        FFmpegKitConfig.running.add(process);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            // ffmpeg ends its progress lines with '\r', so both line ends are split on
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = reader.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                Matcher m = TIME.matcher(line);
                if (m.find() && m.group(1).isEmpty() && statisticsCallback != null) {
                    double ms = (Integer.parseInt(m.group(2)) * 3600 + Integer.parseInt(m.group(3)) * 60
                            + Double.parseDouble(m.group(4))) * 1000;
                    statisticsCallback.apply(new Statistics(ms));
                }
                output.append(line).append('\n');
                line.setLength(0);
            }
            output.append(line);
            return new FFmpegSession(process.waitFor(), output.toString());
        } catch (IOException | InterruptedException e) {
            process.destroy();
            return new FFmpegSession(-1, output + e.toString());
        } finally {
            FFmpegKitConfig.running.remove(process);
        }
    }

    /** Ends every running session, as FFmpegKit.cancel() does. */
    public static void cancel() {
        FFmpegKitConfig.nativeFFmpegCancel(0);
    }
}
