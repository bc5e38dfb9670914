package app.files;

import java.io.File;

/**
 * An exception that provides information on a file related issue.
 *
 *
 */
public final class FileMessageException extends FileOperationException {

    public FileMessageException(File file, File file2, String str, int i) {
        // file2 is always dropped. When bit value 4 is set in i, str is dropped too.
        super(file, null, (i & 4) != 0 ? null : str);
    }
}
