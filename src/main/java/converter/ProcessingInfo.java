/*
 * Mutable holder of a processing job's last output path and ProcessState, with Gson keys equal to
 * the field names. No constructor is declared, so a new instance has both fields null until they
 * are assigned.
 */
package converter;

import kotlin.jvm.internal.Intrinsics;

import processing.ProcessState;

import com.google.gson.annotations.SerializedName;

public final class ProcessingInfo {
    @SerializedName("lastOutputPath")
    public String lastOutputPath;
    @SerializedName("processStatus")
    public ProcessState processStatus;
    
    /**
     * Only the two stored fields decide equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof ProcessingInfo)) {
            ProcessingInfo processingInfo = (ProcessingInfo) obj;
            return Intrinsics.areEqual(this.lastOutputPath, processingInfo.lastOutputPath) && Intrinsics.areEqual(this.processStatus, processingInfo.processStatus);
        }
        return false;
    }
    
    /**
     * 31 times the path hash plus the status hash, with null counting as 0.
     */
    @Override
    public int hashCode() {
        String lastOutputPath = this.lastOutputPath;
        int statusHash = 0;
        // With both fields null the result is 0*31 + 0 = 0, which is the hash of a freshly made
        // instance.
        int result = (lastOutputPath != null ? lastOutputPath.hashCode() : 0) * 31;
        ProcessState processState = this.processStatus;
        if (processState != null) {
            statusHash = processState.hashCode();
        }
        return result + statusHash;
    }
    
    @Override
    public String toString() {
        // Only the last two values come from the object. The processId, mediaInfo, input and
        // outputPath parts print as the constants 0, null, null and null, which keeps the text in
        // the same layout as NRProcessingInfo.
        StringBuilder sb = new StringBuilder();
        sb.append("ProcessingInfo(processId=");
        sb.append(0);
        sb.append(", mediaInfo=");
        sb.append((Object) null);
        sb.append(", input=");
        sb.append((Object) null);
        sb.append(", outputPath=");
        sb.append((String) null);
        sb.append(", lastOuputLocation=");
        sb.append(this.lastOutputPath);
        sb.append(", processStatus=");
        sb.append(this.processStatus);
        sb.append(")");
        return sb.toString();
    }
}
