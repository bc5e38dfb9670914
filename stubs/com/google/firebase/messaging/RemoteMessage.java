/*
 * Wraps message extras; getNotification is null unless a title or body extra is set.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

/** Stand-in for a Firebase Cloud Messaging message: its extras; "gcm.notification.title"/"body" form its notification part. */
public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Notification getNotification() {
        String title = bundle.getString("gcm.notification.title");
        String body = bundle.getString("gcm.notification.body");
        return title != null || body != null ? new Notification(title, body) : null;
    }

    public static final class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
