/*
 * Mutable pair of elapsed time and last amplitude, used as the progress LiveData payload.
 * Equality, hashing and the text form all use both fields.
 */
package app.audio.recorder;

public final class RecordProgressInfo {
    public int lastAmp;
    public long timeMs;

    /**
     * The constructor takes time first, which is the reverse of the field order.
     */
    public RecordProgressInfo(long timeMs, int lastAmp) {
        this.timeMs = timeMs;
        this.lastAmp = lastAmp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RecordProgressInfo) {
                RecordProgressInfo recordProgressInfo = (RecordProgressInfo) obj;
                if (this.timeMs == recordProgressInfo.timeMs) {
                    if (this.lastAmp == recordProgressInfo.lastAmp) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: timeMs 2 and lastAmp 5 give 2 * 31 + 5 = 67.
        return (Long.hashCode(this.timeMs) * 31) + Integer.hashCode(this.lastAmp);
    }

    @Override
    public String toString() {
        StringBuilder d = new StringBuilder("RecordProgressInfo(timeMs=");
        d.append(this.timeMs);
        d.append(", lastAmp=");
        d.append(this.lastAmp);
        d.append(")");
        return d.toString();
    }
}
