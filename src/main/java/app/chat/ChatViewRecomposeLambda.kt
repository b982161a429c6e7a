/*
 * Composable wrapper that renders ChatViewWrap with its stored forceRefresh flag.
 */
package app.chat

import androidx.compose.runtime.Composable

class ChatViewRecomposeLambda(
    val forceRefresh: Boolean
) {

    @Composable
    operator fun invoke() {
        ChatViewWrap(forceRefresh)
    }
}
