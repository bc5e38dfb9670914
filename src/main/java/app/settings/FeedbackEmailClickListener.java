/*
 * Opens a mail composer for app feedback when the view is clicked. It builds a mailto URI with a
 * fixed recipient, a fixed subject and an empty body, then fires an ACTION_VIEW intent from the
 * view's context.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import crash.CrashReporter;

public final class FeedbackEmailClickListener implements View.OnClickListener {

    /**
     * Holds no state, so one shared instance serves every row that uses it.
     */
    public static final FeedbackEmailClickListener INSTANCE = new FeedbackEmailClickListener();


    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(view, "it");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        // A failure such as no app handling the VIEW intent is logged and reported instead of
        // propagating.
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("mailto:");
            sb.append("support@mail.example");
            // The URI is built in three stages: first the recipient, then the subject query
            // parameter, then the body parameter joined with an ampersand.
            String prefix = sb.toString();
            sb = new StringBuilder();
            sb.append(prefix);
            sb.append("?subject=");
            String part = "Noise Reducer Feedback v35";
            sb.append(part);
            prefix = sb.toString();
            sb = new StringBuilder();
            sb.append(prefix);
            sb.append("&body=");
            // With the body empty, the URI ends in a bare body parameter, so the composer opens
            // with an empty message.
            part = "";
            sb.append(part);
            Uri uri = Uri.parse(sb.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("composeEmail", "composeEmail: ", e);
            CrashReporter.getInstance().recordException(e);
        }
    }
}
