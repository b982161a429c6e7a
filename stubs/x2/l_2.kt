// Stand-in for the obfuscated NotificationCompat.Builder (fields as the app's code names them).
package x2

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

class l_2(private val context: Context) {

    /** The notification being built; its icon is set directly. */
    @JvmField
    val m: Notification = Notification()

    /** Content title. */
    @JvmField
    var e: CharSequence? = null

    /** Content text. */
    @JvmField
    var f: CharSequence? = null

    /** Ongoing. */
    @JvmField
    var n: Boolean = false

    /** Priority. */
    @JvmField
    var h: Int = NotificationCompat.PRIORITY_DEFAULT

    private var channelId: String = ""

    /** Posts to the app's keep-alive channel. */
    fun b() {
        channelId = "Emo1"
    }

    /** Builds the notification. */
    fun a(): Notification = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(m.icon)
        .setContentTitle(e)
        .setContentText(f)
        .setOngoing(n)
        .setPriority(h)
        .build()

}
