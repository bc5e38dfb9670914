package app.store;

import android.content.Context;
import android.content.Intent;

/** Stand-in for Firebase Messaging's service-binding helper (not served). */
public final class l_2 {
    public static com.google.android.gms.tasks.Task<Integer> a(Context context, Intent intent) {
        return null;
    }
}
