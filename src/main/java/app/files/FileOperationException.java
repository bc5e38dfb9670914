package app.files;

import java.io.File;
import java.io.IOException;

public class FileOperationException extends IOException {

    public FileOperationException(File file, File other, String reason) {
        super(buildMessage(file, other, reason));
    }

    /**
     * Builds "file -> other: reason" and leaves out the arrow part or the reason when it is null.
     * file must not be null.
     */
    private static String buildMessage(File file, File other, String reason) {
        StringBuilder sb = new StringBuilder(file.toString());
        if (other != null) {
            sb.append(" -> " + other);
        }
        if (reason != null) {
            sb.append(": " + reason);
        }
        return sb.toString();
    }
}
