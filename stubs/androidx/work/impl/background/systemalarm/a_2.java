package androidx.work.impl.background.systemalarm;

import android.content.Context;
import android.content.Intent;

/** WorkManager's CommandHandler under its obfuscated name: hands on to its package-private delay-met intent. */
public final class a_2 {
    public static Intent c(Context context, String workSpecId) {
        return CommandHandler.createDelayMetIntent(context, workSpecId);
    }
}
