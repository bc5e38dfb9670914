package rating

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment

/** Asks for one to five stars after a save and hands them to the activity, a [RatingListener]. */
class RatingDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val stars = RatingBar(requireContext()).apply {
            numStars = 5
            stepSize = 1f
        }
        return AlertDialog.Builder(requireContext())
            .setTitle("Rate this app")
            .setView(stars)
            .setPositiveButton("Rate") { _, _ ->
                (activity as? RatingListener)?.onRatingSelected(stars.rating.toInt())
            }
            .setNegativeButton("Later", null)
            .create()
    }
}
