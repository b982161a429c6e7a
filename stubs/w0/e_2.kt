// Stand-in for an obfuscated helper of the AndroidSupport library: one short vibration.
package w0

import android.content.Context
import android.os.Vibrator
import com.xiaojinzi.support.ktx.n_2

object e_2 {
    /** Vibrates once, for half a second, with the system vibrator (when the device has one). */
    @JvmStatic
    fun b() {
        val vibrator = n_2.c().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        @Suppress("DEPRECATION")
        vibrator.vibrate(500L)
    }
}
