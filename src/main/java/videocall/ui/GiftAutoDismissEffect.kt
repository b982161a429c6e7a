/*
 * Hides the gift notice three seconds after a gift is set. It snapshots the current gift, waits,
 * and then compares the snapshot with the live value. A null gift returns at once without touching
 * visibility, and cancelling the scope during the delay skips the hide.
 */
package videocall.ui

import androidx.compose.runtime.MutableState
import com.hh.emo.videocall.module.video_call.domain.GiftAnimInfoDto
import com.xiaojinzi.support.ktx.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class GiftAutoDismissEffect(
    private val gift: MutableState<GiftAnimInfoDto?>,
    private val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(one: CoroutineScope) {
        Logger.d("LaunchedEffect(key1 = giftAnimInfo) = ${gift.value}", "VideoCallViews")
        if (gift.value == null) return
        gift.value.let {
            delay(3000)
            // Only hide when no newer gift arrived while waiting
            if (it == gift.value) {
                visibleState.value = false
            }
        }
    }
}
