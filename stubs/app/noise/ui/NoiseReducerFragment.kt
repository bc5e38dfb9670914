package app.noise.ui

import androidx.fragment.app.Fragment
import converter.MediaType
import model.FileModel

/**
 * Placeholder for the app's own NoiseReducerFragment (src/main/java, not in the build yet) so that
 * the screens that open it compile. The first-commit file replaces it once it is in the build; then
 * delete this one.
 */
class NoiseReducerFragment : Fragment() {
    companion object {
        fun newInstance(
            fileType: MediaType? = null,
            fileModel: FileModel? = null,
            enableBack: Boolean = true
        ) = NoiseReducerFragment()
    }
}
