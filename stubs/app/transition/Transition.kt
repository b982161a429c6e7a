// Coil's image transition and image result, under the names the app's transitions use
// (app.transition.Transition, ActivityExtensions): a transition shows a result on a target; its
// factory picks the transition for a result.
package app.transition

import android.graphics.drawable.Drawable
import coil.request.ImageRequest

interface Transition {

    /** Shows the result on the target. */
    fun transition()

    interface Factory {
        fun create(target: TransitionTarget, source: ActivityExtensions): Transition
    }
}

/** The result of an image request: what to draw and the request it answers. */
abstract class ActivityExtensions {
    abstract val drawable: Drawable?
    abstract val request: ImageRequest
}
