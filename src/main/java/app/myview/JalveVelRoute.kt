/*
 * Opens the "user/jalveVel" route from the given context when invoked.
 */
package app.myview

import android.content.Context
import route.openRoute

class JalveVelRoute(val context: Context) : () -> Unit {
    override fun invoke() {
        context.openRoute("user/jalveVel")
    }
}
