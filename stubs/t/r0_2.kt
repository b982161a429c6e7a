// Stands in for the obfuscated androidx.compose.foundation.gestures ScrollExtensionsKt (t.r0_2):
// c = scrollBy(value) called with an explicit continuation.
package t

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object r0_2 {
    @Suppress("UNCHECKED_CAST")
    fun c(state: ScrollableState, value: Float, continuation: Continuation<*>): Any? =
        (suspend { state.scrollBy(value) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Float>)
}
