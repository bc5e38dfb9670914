/*
 * Immutable record of one media file: title, uri, path, size, duration, mime type and creation
 * time, with every reference field required to be non-null. Gson reads and writes it under the
 * listed keys. isAudio classifies the file from its mime type or its title, and equals and
 * hashCode compare all seven fields.
 */
package model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import text.search.StringUtils;

public final class FileModel implements Serializable {
    @SerializedName("title")
    public final String title;
    
    @SerializedName("uri")
    public final String uri;
    
    @SerializedName("path")
    public final String path;
    
    @SerializedName("size")
    public final long size;
    
    @SerializedName("duration")
    public final long duration;
    
    @SerializedName("mimeType")
    public final String mimeType;
    
    /**
     * This JSON key differs from the field name, so serialized data carries created_at, not
     * createdAt.
     */
    @SerializedName("created_at")
    public final long createdAt;
    
    public FileModel(
        String title, String uri, String path,
        long size, long duration, String mimeType,
        long createdAt
    ) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.title = title;
        this.uri = uri;
        this.path = path;
        this.size = size;
        this.duration = duration;
        this.mimeType = mimeType;
        this.createdAt = createdAt;
    }
    
    /**
     * True when the mime type begins with audio/ or the title ends with .m4a. An .m4a title
     * therefore counts as audio even if the mime type is, for example, video/mp4.
     */
    public final boolean isAudio() {
        return StringUtils.startsWith(this.mimeType, "audio/", false, 2) || StringUtils.endsWith(this.title, ".m4a", false, 2);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FileModel) {
            FileModel other = (FileModel) obj;
            return Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.uri, other.uri) && Intrinsics.areEqual(this.path, other.path) && this.size == other.size && this.duration == other.duration && Intrinsics.areEqual(this.mimeType, other.mimeType) && this.createdAt == other.createdAt;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        String title = this.title;
        int result = 0;
        int titleHash = (title != null ? title.hashCode() : 0) * 31;
        
        String uri = this.uri;
        int uriHash = (titleHash + (uri != null ? uri.hashCode() : 0)) * 31;
        
        String path = this.path;
        int pathHash = (uriHash + (path != null ? path.hashCode() : 0)) * 31;
        
        // Long fields enter through Long.hashCode, which folds the high and low 32 bits together,
        // so sizes and times beyond the int range still change the hash.
        int sizeHash = (Long.hashCode(this.size) + pathHash) * 31;
        int durationHash = (Long.hashCode(this.duration) + sizeHash) * 31;
        
        String mimeType = this.mimeType;
        if (mimeType != null) {
            result = mimeType.hashCode();
        }
        // createdAt is added last with no further multiply, which ends the fold over title, uri,
        // path, size, duration, mimeType and createdAt.
        return Long.hashCode(this.createdAt) + ((durationHash + result) * 31);
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FileModel(title=");
        sb.append(this.title);
        sb.append(", uri=");
        sb.append(this.uri);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(")");
        return sb.toString();
    }
}
