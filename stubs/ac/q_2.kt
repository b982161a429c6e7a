// Stands in for an obfuscated media library logger (ac.q_2: f = warning) over android.util.Log.
package ac

import android.util.Log

object q_2 {
    @JvmStatic
    fun f(tag: String, message: String) {
        Log.w(tag, message)
    }
}
