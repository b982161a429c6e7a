/*
 * Sets the given boolean state to false after a six-second delay. It never sets the state to true.
 */
package beauty2

import kotlinx.coroutines.delay
import com.xiaojinzi.support.ktx.a0_2

class WarningObservableCoroutine constructor(
    private val resultState: a0_2<Boolean>,
) {
    suspend operator fun invoke() {
        delay(6000L)
        resultState.emit(false)
    }
}
