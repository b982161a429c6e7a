/*
 * Click callback that fetches the required AudioPlayer service from ServiceManager and calls
 * startPlayOrStop with voice.url.
 */
package app.chat

import com.hh.emo.lib.res.user.SayHelloVoiceDto
import com.xiaojinzi.component.impl.service.ServiceManager
import app.service.AudioPlayer

class VoicePlayAction(private val voice: SayHelloVoiceDto) : () -> Unit {
    override fun invoke() {
        ServiceManager
            //拿取服务
            .requiredGet(AudioPlayer::class.java)
            .let {
                it.startPlayOrStop(voice.url)
            }
    }
}
