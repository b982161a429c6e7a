/*
 * Relays a Drawable's callbacks to its DrawablePainter: each invalidation bumps the painter's
 * invalidateCount to trigger a redraw, and scheduling goes through the main-thread handler.
 */
package drawable

import android.graphics.drawable.Drawable

class DrawableCallback(private val owner: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        owner.invalidateCount.value++
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, whenMillis: Long) {
        mainHandler.postAtTime(what, whenMillis)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        mainHandler.removeCallbacks(what)
    }
}
