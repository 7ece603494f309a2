/*
 * Registers two high-importance notification channels on Android O and later, one normal and one
 * with its sound cleared. showNotification posts every notification to the silent channel, so
 * nothing here posts to the normal one. Each notification takes the next value of a per-instance
 * counter as its ID.
 */
package app.core2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.app.locator_official.R

class NotificationHelper(private val context: Context) {

    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Pre-incremented before use, so the first ID is 1; another helper instance restarts at 1 and
     * can replace notifications posted under the same IDs.
     */
    private var notificationId = 0

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.app_name) + " Channel"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            channel.description = "Default notifications channel."
            notificationManager.createNotificationChannel(channel)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.app_name) + " Silent Channel"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(SILENT_CHANNEL_ID, name, importance)
            channel.description = "Default silent notifications channel."
            // On O and later, sound comes from the channel's settings rather than the builder's,
            // so clearing it here is what silences these posts.
            channel.setSound(null, null)
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun showNotification(title: String, msg: String) {
        val builder = NotificationCompat.Builder(context, SILENT_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_onesignal_default)
            .setContentTitle(title)
            .setContentText(msg)
            .setPriority(3)
            .setVibrate(longArrayOf(0, 100))
            .setDefaults(0)
        val notification = builder.build()
        notificationManager.notify(++notificationId, notification)
    }

    companion object {
        private const val CHANNEL_ID = "1"
        private const val SILENT_CHANNEL_ID = "2"
    }
}
