/*
 * Callback that navigates from the given context to the chat/sayHello route.
 */
package app.chat

import android.content.Context

private class SayHelloNavigator(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        context.navigate("chat/sayHello")
    }
}
