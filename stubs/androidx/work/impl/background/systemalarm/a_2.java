package androidx.work.impl.background.systemalarm;

import android.content.Context;
import android.content.Intent;

/** Stand-in for WorkManager's CommandHandler (obfuscated a_2; not on the class path). */
public final class a_2 {
    public static Intent c(Context context, String workSpecId) {
        return null;
    }
}
