package processing;

/** States of a processing job, with the title shown for each. */
public enum ProcessState {
    IN_QUEUE("Processing"),
    EXTRACTING_AUDIO("Extracting Audio"),
    CONVERTING_AUDIO("Converting Audio"),
    REDUCING_NOISE("Reducing Noise"),
    MERGING_AUDIO("Merging Audio"),
    SUCCESS("Success"),
    CANCELED("Canceled"),
    AUDIO_CONVERSION_FAILED("Audio Conversion Failed"),
    AUDIO_MERGING_FAILED("Audio Merging Failed"),
    REDUCING_NOISE_FAILED("Reducing Noise Failed");

    public final String title;

    ProcessState(String title) {
        this.title = title;
    }
}
