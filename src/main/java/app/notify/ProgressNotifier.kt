/*
 * Shows one status notification under notificationId and updates it in place. A single lazily
 * built Notification.Builder holds all the state. Each update method changes it and posts it again
 * under the same id, so settings from earlier calls stay until overwritten. The constructor sets
 * up the channel on Android O and later before any update is posted.
 */
package app.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import devs.noise_reducer.audio_video.R

class ProgressNotifier(
    val context: Context,
    val notificationId: Int,
    intent: Intent,
) {

    var notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Built on first use, which on O and later happens during init. Tapping the notification
     * starts the given intent as an activity.
     */
    val builder: Notification.Builder by lazy {
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val icon = R.mipmap.ic_launcher_foreground

        Notification.Builder(context)
            .setSmallIcon(icon)
            .setContentText("Running")
            .setContentTitle("Noise Reducer")
            .setSound(null, null)
            .setContentIntent(pendingIntent)
    }

    /**
     * On O and later the builder's channel id must name an existing channel. Creating a channel
     * with an id that already exists does not make a second one.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channel = NotificationChannel(
                "compressor",
                "Compressor Status Notification",
                NotificationManager.IMPORTANCE_LOW,
            )

            notificationManager.createNotificationChannel(channel)

            builder.setChannelId("compressor")
        }
    }

    @Suppress("DEPRECATION")
    fun updateProgress(progress: Int) {

        // For example, progress 42 gives the sub text "42%" and a bar at 42 of 100. Ongoing stops
        // the user from swiping the notification away.
        builder.apply {
            setOngoing(true)
            setSubText("$progress%")
            setProgress(100, progress, false)
        }

        notificationManager.notify(notificationId, builder.build())
    }

    fun updateText(text: String) {
        builder.setContentText(text)
        notificationManager.notify(notificationId, builder.build())
    }

    fun showResult(
        title: String,
        text: String,
    ) {

        builder.apply {
            setContentTitle(title)
            setOngoing(false)
            // A max of 0 removes the progress bar, and ongoing false lets the user dismiss the
            // result.
            setProgress(0, 0, false)
            setContentText(text)
        }

        notificationManager.notify(notificationId, builder.build())
    }

    fun cancel() {
        notificationManager.cancel(notificationId)
    }
}
