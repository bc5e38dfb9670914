/*
 * Tracks one processing job by an int id, with two MediaInfo values, an output path, the last
 * output path and an NrStatus. The Gson keys equal the field names. The constructor fills two
 * optional values from mask bits and then checks that every reference is non-null. outputPath,
 * lastOutputPath and processStatus stay assignable afterwards, and equals and hashCode read all
 * six fields.
 */
package converter;

import com.devs.media_processor.models.MediaInfo;

import app.solteria.handlers.NrStatus;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class NRProcessingInfo {
    @SerializedName("processId")
    public final int processId;
    @SerializedName("mediaInfo")
    public final MediaInfo mediaInfo;
    @SerializedName("input")
    public final MediaInfo input;
    @SerializedName("outputPath")
    public String outputPath;
    @SerializedName("lastOutputPath")
    public String lastOutputPath;
    @SerializedName("processStatus")
    public NrStatus processStatus;
    
    public NRProcessingInfo(int processId, MediaInfo mediaInfo, MediaInfo input, String outputPath, String lastOutputPath, NrStatus nrStatus, int mask) {
        // Bit 16 replaces lastOutputPath with the four-character text "null", not a null
        // reference, so that value passes the check below. Bit 32 replaces the status with
        // NrStatus.IDLE.
        String lastOutput = (mask & 16) != 0 ? "null" : lastOutputPath;
        NrStatus status = (mask & 32) != 0 ? NrStatus.IDLE : nrStatus;
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(outputPath, "outputPath");
        // The failure message and toString both label this field lastOuputLocation, so errors and
        // logs show that name rather than lastOutputPath.
        Intrinsics.checkNotNullParameter(lastOutput, "lastOuputLocation");
        Intrinsics.checkNotNullParameter(status, "processStatus");
        this.processId = processId;
        this.mediaInfo = mediaInfo;
        this.input = input;
        this.outputPath = outputPath;
        this.lastOutputPath = lastOutput;
        this.processStatus = status;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof NRProcessingInfo)) {
            NRProcessingInfo other = (NRProcessingInfo) obj;
            // processId is compared first as an int, so objects with different ids are unequal
            // before any MediaInfo equals runs.
            return this.processId == other.processId && Intrinsics.areEqual(this.mediaInfo, other.mediaInfo) && Intrinsics.areEqual(this.input, other.input) && Intrinsics.areEqual(this.outputPath, other.outputPath) && Intrinsics.areEqual(this.lastOutputPath, other.lastOutputPath) && Intrinsics.areEqual(this.processStatus, other.processStatus);
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        int idHash = Integer.hashCode(this.processId) * 31;
        MediaInfo mediaInfo = this.mediaInfo;
        int statusHash = 0;
        int result = (idHash + (mediaInfo != null ? mediaInfo.hashCode() : 0)) * 31;
        MediaInfo input = this.input;
        int inputHash = (result + (input != null ? input.hashCode() : 0)) * 31;
        String outputPath = this.outputPath;
        int outputHash = (inputHash + (outputPath != null ? outputPath.hashCode() : 0)) * 31;
        String lastOutputPath = this.lastOutputPath;
        // outputPath, lastOutputPath and processStatus can be reassigned and all feed this hash,
        // so changing them after the object goes into a hash-based collection changes its hash.
        int lastOutputHash = (outputHash + (lastOutputPath != null ? lastOutputPath.hashCode() : 0)) * 31;
        NrStatus nrStatus = this.processStatus;
        if (nrStatus != null) {
            statusHash = nrStatus.hashCode();
        }
        return lastOutputHash + statusHash;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NRProcessingInfo(processId=");
        sb.append(this.processId);
        sb.append(", mediaInfo=");
        sb.append(this.mediaInfo);
        sb.append(", input=");
        sb.append(this.input);
        sb.append(", outputPath=");
        sb.append(this.outputPath);
        sb.append(", lastOuputLocation=");
        sb.append(this.lastOutputPath);
        sb.append(", processStatus=");
        sb.append(this.processStatus);
        sb.append(")");
        return sb.toString();
    }
}
