package probe;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * Stand-in for FFprobeKit (not served): runs Debian's /usr/bin/ffprobe on the path and reads its
 * JSON report of the format and the streams; its log lines (rotation) are kept as the logs.
 */
public final class ProbeSessionFactory {
    public static MediaSessionInfo getMediaInformation(String path) throws Exception {
        Process process = new ProcessBuilder("ffprobe", "-hide_banner", "-print_format", "json",
                "-show_format", "-show_streams", path).start();
        ByteArrayOutputStream logs = new ByteArrayOutputStream();
        Thread logReader = new Thread(() -> copy(process.getErrorStream(), logs));
        logReader.start();
        ByteArrayOutputStream json = new ByteArrayOutputStream();
        copy(process.getInputStream(), json);
        process.waitFor();
        logReader.join();
        MediaInformation information = process.exitValue() == 0
                ? new MediaInformation(new JSONObject(json.toString("UTF-8"))) : null;
        return new MediaSessionInfo(information, logs.toString("UTF-8"));
    }

    private static void copy(InputStream in, ByteArrayOutputStream out) {
        try (InputStream input = in) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception ignored) {
        }
    }
}
