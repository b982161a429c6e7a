/*
 * Callable that starts or stops playback of one voice item's URL.
 */
package app.audition

import app.service.AudioPlayer
import com.hh.emo.lib.res.user.SayHelloVoiceDto
import com.xiaojinzi.component.impl.service.ServiceManager

internal class PlayVoiceAction(
    private val dto: SayHelloVoiceDto
) : () -> Unit {
    override fun invoke() {
        // The player service is fetched again on each invoke.
        ServiceManager.requiredGet(AudioPlayer::class.java).startPlayOrStop(dto.url)
    }
}
