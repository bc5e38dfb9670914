/*
 * Builds the directory paths the app uses and exposes fixed platform facts: whether the device
 * runs an SDK level other than 28, and the storage and audio-recording permissions to request. The
 * audio, recorder and video folders sit under the shared public Music or Movies directories.
 * Downloads and temp resolve under the app-specific external files directory, reached through the
 * held Application.
 */
package converter;

import android.app.Application;
import android.os.Build;
import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class StoragePaths {
    public static final boolean sdkNot28;
    public static final String[] requiredPermissions;
    public final Application application;
    
    static {
        // True on every SDK level except 28 (Android 9).
        sdkNot28 = Build.VERSION.SDK_INT != Build.VERSION_CODES.P;
        requiredPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
    }
    
    public StoragePaths(Application application) {
        this.application = application;
    }
    
    public final String getAudioDirectory() {
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        Intrinsics.checkNotNullExpressionValue(directory, "Environment.getExternalS…ironment.DIRECTORY_MUSIC)");
        // The recorder path nests inside this folder, and the video folder uses the same subfolder
        // name under Movies instead of Music.
        return directory.getAbsolutePath() + "/Noise Reduction";
    }
    
    public final String getRecorderDirectory() {
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        Intrinsics.checkNotNullExpressionValue(directory, "Environment.getExternalS…ironment.DIRECTORY_MUSIC)");
        return directory.getAbsolutePath() + "/Noise Reduction/Audio Recorder";
    }
    
    public final String getDownloadsDirectory() {
        File directory = this.application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (directory != null) {
            return directory.getAbsolutePath();
        }
        // Returned when getExternalFilesDir yields null, so callers must handle a missing
        // downloads path.
        return null;
    }
    
    public final String getTempDirectory() {
        File directory = this.application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Joins the downloads path, File.separator and "temp" by string concatenation. Nothing
        // here creates the directory.
        return Intrinsics.stringPlus(directory != null ? directory.getAbsolutePath() : null, File.separator) + "temp";
    }
    
    public final String getVideoDirectory() {
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        Intrinsics.checkNotNullExpressionValue(directory, "Environment.getExternalS…ronment.DIRECTORY_MOVIES)");
        return directory.getAbsolutePath() + "/Noise Reduction";
    }
}
