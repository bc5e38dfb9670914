package rating;

/** Receives the stars chosen in the rating dialog (MainActivity handles them). */
public interface RatingListener {
    void onRatingSelected(int rating);
}
