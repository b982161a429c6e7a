/*
 * Loads a Lottie composition into a shared state, retrying after failures while the caller's
 * predicate agrees. Each pass passes the asset path and cache key through l, adjusts the image
 * folder and loads. Success is written under the state's lock, and only if the state is still
 * incomplete. Failures bump the counter and keep the error. If looping stops with nothing loaded,
 * the last error completes the state exceptionally.
 */
package lottie

import android.content.Context
import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.RememberLottieCompositionKt

class LottieCompositionLoader(
    private val onRetry: suspend (count: Int, lastException: Throwable) -> Boolean,
    private val context: Context,
    private val spec: LottieSpec,
    private val assetPath: String,
    private val cacheKey: String,
    private val imageFolder:String,
    private val fontFolder:String,
    private val compositionState: MutableState<LottieState>,
) {
    var retryCount = 0
    var lastError: Throwable? = null

    suspend operator fun invoke() {
        while (true) {
            val isComplete = compositionState.value.doneState.value
            // The predicate is asked only after a failure. For example, after two failures it gets
            // 2 and the second error; false ends the loop.
            if (isComplete || retryCount > 0 && !onRetry(retryCount, lastError!!)) {
                break
            }
            try {
                val realAssetPath = RememberLottieCompositionKt.l(assetPath)
                val realCacheKey = RememberLottieCompositionKt.l(cacheKey)
                // Prefixes the folder with "." unless it is blank or already starts with one
                val imageAssetsFolder = imageFolder.takeIf { it.isNotBlank() && (!it.startsWith(".")) }?.let { ".$it" } ?: imageFolder
                val originValue =
                    RememberLottieCompositionKt.lottieComposition(context, spec, realAssetPath, realCacheKey, imageAssetsFolder,  fontFolder)
                compositionState.value.also {
                    // Locking on the state and rechecking completion stops a second writer from
                    // overwriting a result or completing the deferred twice.
                    synchronized(it) {
                        if (!it.isComplete()) {
                            it.composition.value = originValue
                            it.deferred.complete(originValue)
                        }
                    }
                }
            } catch (error: Throwable) {
                lastError = error
                retryCount++
            }
        }

        // Reports an error only when nothing completed the state and at least one attempt failed.
        if (!compositionState.value.isComplete()) {
            lastError?.let { error ->
                compositionState.value.also {
                    synchronized(it) {
                        if (!it.isComplete()) {
                            it.error.value = error
                            it.deferred.completeExceptionally(error)
                        }
                    }
                }
            }
        }
    }
}
