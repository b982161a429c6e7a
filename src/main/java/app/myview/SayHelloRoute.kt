/*
 * Opens the "chat/sayHello" route from the given context when invoked.
 */
package app.myview

import android.content.Context
import route.openRoute

class SayHelloRoute(val context: Context) : () -> Unit {
    override fun invoke() {
        context.openRoute("chat/sayHello")
    }
}
