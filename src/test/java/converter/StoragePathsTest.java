/*
 * Checks where StoragePaths puts its folders under Robolectric's external storage: audio, with the
 * recorder inside it, in a Noise Reduction folder under the public Music folder, video in one
 * under Movies, and temp inside the downloads directory that StoragePaths itself reports.
 */
package converter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StoragePathsTest {
    @Test
    public void outputFoldersLieUnderTheSharedFoldersAndTempUnderDownloads() {
        Application app = RuntimeEnvironment.getApplication();
        StoragePaths paths = new StoragePaths(app);
        String music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath();
        String movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath();
        assertEquals(music + "/Noise Reduction", paths.getAudioDirectory());
        assertEquals(music + "/Noise Reduction/Audio Recorder", paths.getRecorderDirectory());
        assertEquals(movies + "/Noise Reduction", paths.getVideoDirectory());
        // Compared with getDownloadsDirectory rather than a fixed path, so only the temp suffix is
        // checked.
        assertEquals(paths.getDownloadsDirectory() + File.separator + "temp", paths.getTempDirectory());
    }
}
