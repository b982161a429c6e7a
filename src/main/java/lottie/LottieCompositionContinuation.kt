package lottie

import com.airbnb.lottie.compose.RememberLottieCompositionKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the locals of lottieComposition across suspension points. label records which suspension
 * point to resume at.
 */
class LottieCompositionContinuation(completion: Continuation<Any?>?) : ContinuationImpl(
    completion
) {
    var context: Any? = null
    var url: String? = null
    var cacheKey: String? = null

    var spec: Any? = null
    var result: Any? = null

    var label: Int = 0

    // Stores the resumed value, flags the call as a resumption and re-enters the suspending function
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return RememberLottieCompositionKt.lottieComposition(null, null, null, null, null,  null, this)
    }
}
