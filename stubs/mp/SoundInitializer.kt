// Part of the SVGA player stand-in (see animation/AnimationParser.kt): the sound manager's set-up
// (SVGASoundManager.init), which keeps the application context for the sound pool.
package mp

import android.content.Context

object SoundInitializer {

    /** The application context; null until init. */
    var context: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
