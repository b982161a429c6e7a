/*
 * Animates the countdown ScrollState: false scrolls back to 0 at once, and true scrolls to
 * maxValue.
 */
package app.common.usecase2

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.delay

internal suspend fun SendCodeCoroutine(it: Boolean, sendCodeCountDown: ScrollState) {
    if (!it) {
        sendCodeCountDown.animateScrollTo(0)
    } else {
        // True waits 200 ms before maxValue is read.
        delay(200L)
        val value = sendCodeCountDown.maxValue
        sendCodeCountDown.animateScrollTo(value)
    }
}
