package app.transition

import android.graphics.drawable.Drawable
import app.target.Target

/**
 * Targets that report what they show, so a transition can animate from it.
 */
interface TransitionTarget : Target {
    /** Gets the [Drawable] currently displayed by the target. */
    val drawable: Drawable?
}
