package app.files;

import java.io.File;
import java.io.IOException;

public class FileOperationException extends IOException {

    public FileOperationException(File file, File output, String str) {
        super(buildMessage(file, output, str));
    }

    /**
     * Builds "file -> output: str" and leaves out the arrow part or the reason when it is null.
     * file must not be null.
     */
    private static String buildMessage(File file, File file2, String str) {
        StringBuilder sb2 = new StringBuilder(file.toString());
        if (file2 != null) {
            sb2.append(" -> " + file2);
        }
        if (str != null) {
            sb2.append(": " + str);
        }
        String obj = sb2.toString();
        return obj;
    }
}
