/*
 * Scales a fraction against the range's upper bound, writes the result to the slider state and
 * logs it. For example, fraction 0.5 with upper bound 100 gives 0.5 × 1000 / 100 = 5. An upper
 * bound of 0 yields Infinity or NaN under Float division.
 */
package videocall.ui

import android.util.Range
import androidx.compose.runtime.MutableState
import com.xiaojinzi.support.ktx.Logger
import kotlinx.coroutines.CoroutineScope

internal class SliderValueEffect(
    private val sliderFraction: Float,
    private val valueRange: Range<Float>,
    private val sliderState: MutableState<Float>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(one: CoroutineScope) {
        (sliderFraction * 1000 / valueRange.upper.toFloat()).let {
            Logger.d("valueRange = $valueRange, sliderNewValue = $it", "VideoCallViews")
            sliderState.value = it
        }
    }
}
