package drawable

import android.os.Handler
import android.os.Looper

/**
 * Lazily creates one shared Handler on the main thread's looper.
 */
val mainHandler: Handler by lazy(LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper())
}
