/*
 * Vibrates repeatedly while waiting on a call, unless the call is muted or vibration is turned off
 * in settings.
 */
package videocall.prepare

import app.service2.AppDisableConfig as SettingApi
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import w0.e_2

internal class VibrationLoop(private val viewModel: VideoCallPrepareUseCaseImpl) {
    suspend fun run() {
        val muted = viewModel.isMuted.first()
        val vibrateEnabled = ServiceManager.requiredGet(SettingApi::class.java)
            .isVibrateForVideoCallObservableDto.first()
        // Both values are read once on entry, so unmuting later does not start the loop.
        if (muted || !vibrateEnabled) return
        // The loop never ends by itself: it stops only when the calling coroutine is cancelled,
        // which delay picks up.
        while (true) {
            e_2.b()
            delay(1000)
        }
    }
}
