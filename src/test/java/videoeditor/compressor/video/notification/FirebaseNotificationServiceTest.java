/*
 * Sends a Firebase messaging intent to FirebaseNotificationService and checks that exactly one
 * notification is posted with the message body. Its content intent launches SplashActivity as a
 * launcher intent and carries the deep link but not the notification title. Opening the splash
 * with that saved intent then views the link and finishes, which ties the service's intent to the
 * splash's deep-link routing.
 */
package videoeditor.compressor.video.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import videoeditor.compressor.video.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationServiceTest {
    @Test
    public void pushMessagePostsNotificationThatOpensTheApp() {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "Update")
                .putExtra("gcm.notification.body", "Try the new filters")
                .putExtra("deep_link", "https://example.org/promo");
        // startCommand hands the message intent to onStartCommand after create.
        Robolectric.buildService(FirebaseNotificationService.class, message).create().startCommand(0, 1);

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Try the new filters", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        // The PendingIntent's saved intent is the one the system would launch on tap.
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals("videoeditor.compressor.video.SplashActivity", opens.getComponent().getClassName());
        assertEquals(Intent.CATEGORY_LAUNCHER, opens.getCategories().iterator().next());
        // The title is not copied, but deep_link must be, since the splash below opens it.
        assertFalse(opens.hasExtra("gcm.notification.title"));

        // opened as the host does, the splash opens the message's link and finishes
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, opens).setup().get();
        Intent link = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://example.org/promo"), link.getData());
        assertTrue(splash.isFinishing());
    }
}
