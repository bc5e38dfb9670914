package rating

/** The host of [RatingDialog] (MainActivity), told the stars the user gave. */
interface RatingListener {
    fun onRatingSelected(rating: Int)
}
