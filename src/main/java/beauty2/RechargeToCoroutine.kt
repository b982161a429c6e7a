/*
 * Chooses the recharge target from a call's display mode and its duration.
 */
package beauty2

import com.hh.emo.videocall.module.video_call.domain.RechargeTo
import beauty2.VideoCallUseCaseImpl.DisplayMode

class RechargeToCoroutine constructor() {
    suspend operator fun invoke(mode: DisplayMode, duration: Long): RechargeTo {
        return when (mode) {
            DisplayMode.Face -> RechargeTo.Recharge
            DisplayMode.Voice -> {
                // Only voice durations from 0 to 59 give Recharge1. For example, 30 gives
                // Recharge1, while 60 or -1 give Recharge.
                when (duration) {
                    in 0..59L -> RechargeTo.Recharge1
                    else -> RechargeTo.Recharge
                }
            }
        }
    }
}
