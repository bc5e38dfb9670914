package app.files;

import java.io.File;

/**
 * An exception that provides information on a file related issue.
 *
 *
 */
public final class FileMessageException extends FileOperationException {

    public FileMessageException(File file, File other, String reason, int defaultsMask) {
        // other is always dropped. When bit value 4 is set in defaultsMask, reason is dropped too.
        super(file, null, (defaultsMask & 4) != 0 ? null : reason);
    }
}
