package probe;

/** Stand-in for FFprobeKit's MediaInformationSession: the parsed report and the probe's logs. */
public final class MediaSessionInfo {
    public final MediaInformation mediaInformation;
    private final String logs;

    MediaSessionInfo(MediaInformation mediaInformation, String logs) {
        this.mediaInformation = mediaInformation;
        this.logs = logs;
    }

    public String getAllLogsAsString() {
        return logs;
    }
}
