package util;

import android.util.Log;

import app.util.AppUtils;

import kotlin.jvm.functions.Function0;

/**
 * A block run that swallows its failure, and the duration text (AppUtils'), under the name the
 * recorder, noise reducer and video player import.
 */
public class Checks {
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

    /** The duration text of AppUtils, under the name the recorder imports. */
    public static String formatDuration(long durationMs) {
        return AppUtils.formatDuration(durationMs);
    }
}
