/*
 * Shares WorkManager's package to reach package-private code.
 */
package androidx.work.impl.background.systemalarm;

import android.content.Context;
import android.content.Intent;

/** Hands on to WorkManager's package-private CommandHandler.createDelayMetIntent. */
public final class CommandHandlerAccess {
    public static Intent createDelayMetIntent(Context context, String workSpecId) {
        return CommandHandler.createDelayMetIntent(context, workSpecId);
    }
}
