package app.settings;

import androidx.fragment.app.Fragment;

/**
 * Placeholder for the app's own SettingsFragment (src/main/java, not in the build yet) so that the
 * screens that open it compile. The first-commit file replaces it once it is in the build; then
 * delete this one.
 */
public final class SettingsFragment extends Fragment {
}
