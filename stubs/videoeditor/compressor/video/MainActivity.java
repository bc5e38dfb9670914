package videoeditor.compressor.video;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for the app's own MainActivity (src/main/java, not in the build yet), which the
 * services' notifications open. The first-commit file replaces it once it is in the build; then
 * delete this one.
 */
public class MainActivity extends AppCompatActivity {
}
