package conversion;

/** States of a save-as conversion, with the text the progress dialog shows. */
public enum ConversionStatus {
    NEW("New"),
    IN_QUEUE("In queue"),
    PROCESSING("Converting"),
    SUCCESS("Saved"),
    FAILED("Failed");

    public final String label;

    ConversionStatus(String label) {
        this.label = label;
    }
}
