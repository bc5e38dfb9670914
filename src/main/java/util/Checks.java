package util;

import android.util.Log;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * The Kotlin checks (from intrinsics.Checks), a block run that swallows its failure, and the
 * duration text, under the name the recorder, noise reducer and video player import.
 */
public class Checks extends intrinsics.Checks {
    /** Runs block; a throwable it raises is logged and gives null. */
    public static <T> T runSafely(Function0<? extends T> block) {
        try {
            return block.invoke();
        } catch (Throwable throwable) {
            Log.w("Checks", "block failed", throwable);
            return null;
        }
    }

    public static <T> T execute(Function0<? extends T> block) {
        return runSafely(block);
    }

    /** "mm:ss", or "h:mm:ss" from one hour on (hours wrap at 24): 65_000 gives "01:05". */
    public static String formatDuration(long durationMs) {
        long totalSeconds = durationMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600 % 24;
        return hours > 0 ? String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
