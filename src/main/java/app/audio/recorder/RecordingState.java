/*
 * There are five singleton states (Idle, Recording, Paused, Stopped, Failed), plus Completed,
 * which carries the saved FileModel. isActive groups Recording and Paused, the two states in which
 * StateObserver shows the save and cancel controls.
 */
package app.audio.recorder;

import model.FileModel;

/**
 * States of the recorder screen.
 */
public abstract class RecordingState {

    /**
     * The only state that is not a singleton: a new instance is made for each saved recording, and
     * equality goes by data.
     */
    public static final class Completed extends RecordingState {
        public final FileModel data;

        public Completed(FileModel fileModel) {
            super(null);
            this.data = fileModel;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Intrinsics.areEqual treats two null data values as equal.
                return (obj instanceof Completed) && kotlin.jvm.internal.Intrinsics.areEqual(this.data, ((Completed) obj).data);
            }
            return true;
        }

        @Override
        public int hashCode() {
            FileModel fileModel = this.data;
            // Null data hashes to 0, which keeps hashCode consistent with equals.
            if (fileModel != null) {
                return fileModel.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Completed(data=");
            builder.append(this.data);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * The singleton states do not override equals, so comparisons such as those in StateObserver
     * match only the INSTANCE object. A separately constructed Failed() would not match.
     */
    public static final class Failed extends RecordingState {
        public static final Failed INSTANCE = new Failed();

        public Failed() {
            super(null);
        }
    }

    public static final class Idle extends RecordingState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Paused extends RecordingState {
        public static final Paused INSTANCE = new Paused();

        public Paused() {
            super(null);
        }
    }

    public static final class Recording extends RecordingState {
        public static final Recording INSTANCE = new Recording();

        public Recording() {
            super(null);
        }
    }

    public static final class Stopped extends RecordingState {
        public static final Stopped INSTANCE = new Stopped();

        public Stopped() {
            super(null);
        }
    }

    public RecordingState() {
    }

    /**
     * Subclasses call this marker constructor with null, and it does the same as the no-argument
     * constructor.
     */
    public RecordingState(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
    }

    public final boolean isActive() {
        // Example: Paused gives true, while Completed and Stopped give false.
        return (this instanceof Recording) || (this instanceof Paused);
    }
}
