package app.player;

/***
 * Information about the media file such as, width/height, portrait/landscape etc.
 */
public final class VideoInfo {

    public final int width;

    public final int height;

    public final int rotation;

    public VideoInfo(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    /**
     * Determines if the media info describes a portrait mode media file.
     *
     * @return true if the media is portrait.
     */
    public final boolean isPortrait() {
        // With rotation 0 or 180, media is portrait unless it is wider than tall. With 90 or 270
        // the axes swap, so 1920x1080 at rotation 90 is portrait. Square media is always portrait.
        boolean state = true;

        if (rotation % 180 == 0) {
            if (width > height) state = false;
        } else {
            if (height > width) state = false;
        }
        return state;
    }


    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VideoInfo) {
                final VideoInfo that = (VideoInfo) o;
                return width == that.width && height == that.height && rotation == that.rotation;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields that equals compares, so equal values hash alike.
        return ((Integer.hashCode(width) * 31 + Integer.hashCode(height)) * 31 + Integer.hashCode(rotation));
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("VideoInfo(width=").append(width).append(", height=").append(height).append(", rotation=").append(rotation).append(")");
        return sb.toString();
    }
}
