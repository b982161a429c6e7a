/*
 * Starts the ringtone through VideoCallApi only when the video call ring setting is on, reading
 * that setting once.
 */
package videocall.prepare

import app.service2.AppDisableConfig as SettingApi
import app.service2.VideoCallApi
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.flow.first

internal class RingIfEnabled {
    suspend fun run() {
        // first() takes the setting's current value, so later changes do not start or stop the
        // ring.
        val ringEnabled = ServiceManager.requiredGet(SettingApi::class.java)
            .isRingForVideoCallObservableDto.first()
        if (ringEnabled) {
            ServiceManager.requiredGet(VideoCallApi::class.java).ring()
        }
    }
}
