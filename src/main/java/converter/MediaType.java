/*
 * Two-value tag that tells audio media apart from video media.
 */
package converter;

public enum MediaType {
    AUDIO,
    VIDEO
}
