package app.login.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import kotlinx.coroutines.delay

internal suspend fun CombineLoginScrollLoop(
    scrollState: ScrollState
) {
    // Scroll direction: 1 or -1
    var direction = 1

    delay(10)

    while (true) {
        // Step one pixel in the current direction
        val nextValue = (scrollState.value + direction).coerceIn(0, scrollState.maxValue)

        // Scrolling by the clamped difference keeps the position inside 0..maxValue.
        scrollState.scrollBy((nextValue - scrollState.value).toFloat())

        // Reverse if we hit edges
        if (nextValue == scrollState.maxValue || nextValue == 0) {
            // With maxValue 0, every step scrolls by 0 and direction flips each time.
            direction = -direction
        }

        // Pause 10 ms between steps
        delay(10)
    }
}
