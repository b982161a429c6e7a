/*
 * Turns a Boolean change callback into a coroutine on the given scope that runs SendCodeCoroutine
 * on the countdown ScrollState.
 */
package app.common.usecase2

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendCodeOnChange(
    private val scope: CoroutineScope,
    private val sendCodeCountDown: ScrollState
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Each call launches a new job and leaves earlier ones running.
        scope.launch { SendCodeCoroutine(it, sendCodeCountDown) }
    }
}
