// Coil's image target, under the name app.target.Target: told when a request starts, succeeds or
// fails, with the drawable to show.
package app.target

import android.graphics.drawable.Drawable

interface Target {
    fun onStart(placeholder: Drawable?) {}
    fun onSuccess(result: Drawable) {}
    fun onError(error: Drawable?) {}
}
