/*
 * Receives Firebase Cloud Messaging token refreshes; the handler only rejects a null token and
 * otherwise ignores it.
 */
package videoeditor.compressor.video.notification;

import com.google.firebase.messaging.FirebaseMessagingService;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseNotificationService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
    }
}
