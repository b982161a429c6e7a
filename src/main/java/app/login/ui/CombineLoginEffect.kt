/*
 * Starts the auto-scroll loop without blocking the caller.
 */
package app.login.ui

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CombineLoginEffect(
    scope: CoroutineScope,
    scrollState: ScrollState
) {
    // The loop runs until this scope is cancelled.
    scope.launch {
        CombineLoginScrollLoop(scrollState)
    }
}
