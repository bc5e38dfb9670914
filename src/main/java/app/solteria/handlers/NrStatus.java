package app.solteria.handlers;

/** Steps of a noise-reduction job, with the text the screen and the notification show. */
public enum NrStatus {
    IDLE("Idle"),
    CONVERT_TO_PCM("Extracting Audio"),
    DENOISE("Reducing Noise"),
    CONVERT_TO_WAV("Converting Audio"),
    MERGE_WITH_VIDEO("Merging Audio"),
    SUCCESS("Success"),
    FAILED("Failed");

    public final String text;

    NrStatus(String text) {
        this.text = text;
    }
}
