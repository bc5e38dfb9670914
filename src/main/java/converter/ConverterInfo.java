/*
 * Holds one conversion job: the source media, the target format and output path, and a status that
 * can change while the job runs. The long constructor resolves a default status from its mask bits
 * before it null-checks, so a default never reaches the checks as null. Equality, hashing and the
 * text form all read the same four fields in declaration order.
 */
package converter;

import com.devs.media_processor.models.MediaInfo;

import conversion.ConversionStatus;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ConverterInfo implements Serializable {
    public final MediaInfo input;
    public final String outputFormat;
    public final String outputPath;
    /**
     * The only mutable field, and equals and hashCode both read it, so changing it while the
     * object is in a hash-based set or is a map key leaves it filed under its old hash.
     */
    public ConversionStatus status;
    
    public ConverterInfo(MediaInfo mediaInfo, String outputFormat, String outputPath, ConversionStatus conversionStatus, int mask) {
        // the default flag (8) stands for an omitted status, which is IN_QUEUE
        conversionStatus = (mask & 8) != 0 ? ConversionStatus.IN_QUEUE : conversionStatus;
        // Only the two strings and the status are checked, so a null input is accepted. Without
        // bit 8 in mask, a null conversionStatus throws at the status check.
        Intrinsics.checkNotNullParameter(outputFormat, "outputFormat");
        Intrinsics.checkNotNullParameter(outputPath, "outputPath");
        Intrinsics.checkNotNullParameter(conversionStatus, "status");
        this.input = mediaInfo;
        this.outputFormat = outputFormat;
        this.outputPath = outputPath;
        this.status = conversionStatus;
    }
    
    /** A new job, queued. */
    public ConverterInfo(MediaInfo mediaInfo, String outputFormat, String outputPath) {
        this(mediaInfo, outputFormat, outputPath, null, 8);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ConverterInfo) {
            ConverterInfo other = (ConverterInfo) obj;
            return Intrinsics.areEqual(this.input, other.input) && Intrinsics.areEqual(this.outputFormat, other.outputFormat) && Intrinsics.areEqual(this.outputPath, other.outputPath) && Intrinsics.areEqual(this.status, other.status);
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        MediaInfo mediaInfo = this.input;
        int statusHash = 0;
        // Folds the fields with multiplier 31 as ((h(input)*31 + h(format))*31 + h(path))*31 +
        // h(status), with null counting as 0.
        int result = (mediaInfo != null ? mediaInfo.hashCode() : 0) * 31;
        String outputFormat = this.outputFormat;
        int formatHash = (result + (outputFormat != null ? outputFormat.hashCode() : 0)) * 31;
        String outputPath = this.outputPath;
        int pathHash = (formatHash + (outputPath != null ? outputPath.hashCode() : 0)) * 31;
        ConversionStatus conversionStatus = this.status;
        if (conversionStatus != null) {
            statusHash = conversionStatus.hashCode();
        }
        return pathHash + statusHash;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ConverterInfo(input=");
        sb.append(this.input);
        sb.append(", outputFormat=");
        sb.append(this.outputFormat);
        sb.append(", outputPath=");
        sb.append(this.outputPath);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(")");
        return sb.toString();
    }
}
