package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Placeholder for the app's own app/util/AppUtils.kt (src/main/java, not in the build yet) so that
 * MainActivity compiles: only the store listing it opens. Delete it when app/util joins the build.
 */
public final class AppUtils {
    public static void openPlayStoreListing(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (Exception ignored) {
        }
    }
}
