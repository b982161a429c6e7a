/*
 * Effect body that stops playback on the AudioPlayer service, which it looks up through
 * ServiceManager, then returns Unit without suspending.
 */
package app.audition

import app.service.AudioPlayer
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SayHelloInitEffect : Function2<CoroutineScope, Continuation<Unit>, Any> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any {
        ServiceManager.requiredGet(AudioPlayer::class.java).stop(null)
        return Unit
    }
}
