/*
 * Immutable description of what a player should show: an optional title, a required video path and
 * three flags. copy builds a new instance in which each set mask bit keeps the source value for
 * one field, from bit 1 for title to bit 16 for isVideo. equals and hashCode cover all five
 * fields.
 */
package converter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class PlayerInfo {
    @SerializedName("title")
    public final String title;
    @SerializedName("videoPath")
    public final String videoPath;
    @SerializedName("startPlaying")
    public final boolean startPlaying;
    @SerializedName("isOriginal")
    public final boolean isOriginal;
    @SerializedName("isVideo")
    public final boolean isVideo;
    
    public static PlayerInfo copy(PlayerInfo playerInfo, String title, String videoPath, boolean startPlaying, boolean isOriginal, boolean isVideo, int mask) {
        // Example: mask 20 (4 | 16) keeps startPlaying and isVideo from playerInfo and takes
        // title, videoPath and isOriginal from the arguments.
        String newTitle = (mask & 1) != 0 ? playerInfo.title : title;
        String newVideoPath = (mask & 2) != 0 ? playerInfo.videoPath : videoPath;
        boolean newStartPlaying = (mask & 4) != 0 ? playerInfo.startPlaying : startPlaying;
        boolean newIsOriginal = (mask & 8) != 0 ? playerInfo.isOriginal : isOriginal;
        boolean newIsVideo = (mask & 16) != 0 ? playerInfo.isVideo : isVideo;
        // The source fields are read above this check, so with any mask bit set a null playerInfo
        // already fails there. With mask 0 it fails here.
        Objects.requireNonNull(playerInfo);
        // Without bit 2 of mask the passed videoPath must not be null.
        Intrinsics.checkNotNullParameter(newVideoPath, "videoPath");
        return new PlayerInfo(newTitle, newVideoPath, newStartPlaying, newIsOriginal, newIsVideo);
    }

    /**
     * title may be null, and only videoPath must be present.
     */
    public PlayerInfo(String title, String videoPath, boolean startPlaying, boolean isOriginal, boolean isVideo) {
        Intrinsics.checkNotNullParameter(videoPath, "videoPath");
        this.title = title;
        this.videoPath = videoPath;
        this.startPlaying = startPlaying;
        this.isOriginal = isOriginal;
        this.isVideo = isVideo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PlayerInfo) {
            PlayerInfo other = (PlayerInfo) obj;
            return Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.videoPath, other.videoPath) && this.startPlaying == other.startPlaying && this.isOriginal == other.isOriginal && this.isVideo == other.isVideo;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        int pathHash = 0;
        int result = (title != null ? title.hashCode() : 0) * 31;
        String videoPath = this.videoPath;
        if (videoPath != null) {
            pathHash = videoPath.hashCode();
        }
        int titlePathHash = (result + pathHash) * 31;
        // Booleans count as 1 or 0. For a null title, videoPath "a" (hash 97) and flags true,
        // false, true: 97*31 = 3007, then (3007+1)*31 = 93248, then 93248*31 = 2890688, and adding
        // 1 gives 2890689.
        int startPlayingHash = this.startPlaying ? 1 : 0;
        int startHash = (titlePathHash + startPlayingHash) * 31;
        int isOriginalHash = this.isOriginal ? 1 : 0;
        int originalHash = (startHash + isOriginalHash) * 31;
        int isVideoHash = this.isVideo ? 1 : 0;
        return originalHash + isVideoHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PlayerInfo(title=");
        sb.append(this.title);
        sb.append(", videoPath=");
        sb.append(this.videoPath);
        sb.append(", startPlaying=");
        sb.append(this.startPlaying);
        sb.append(", isOriginal=");
        sb.append(this.isOriginal);
        sb.append(", isVideo=");
        sb.append(this.isVideo);
        sb.append(")");
        return sb.toString();
    }
}
