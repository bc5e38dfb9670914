package app.core2;

/** Stand-in for ExoPlayer's DefaultAudioSink, whose release condition is private: only that condition. */
public class AudioOutput {
    public final com.google.android.exoplayer2.util.ConditionVariable releasingCondition =
            new com.google.android.exoplayer2.util.ConditionVariable();
}
