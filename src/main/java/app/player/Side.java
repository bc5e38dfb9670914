package app.player;

/**
 * Defines the side, left or right.
 */
public enum Side {
    /**
     * Defines the left-side.
     */
    LEFT,
    /**
     * Defines the right-side.
     */
    RIGHT
}
