/*
 * Releasable contract exposing messageTextObservable, an x_2 of String, and the Int flow
 * beautyLevelFlow.
 */
package beauty2

import com.xiaojinzi.support.ktx.x_2
import kotlinx.coroutines.flow.Flow
import app.mvvm.Releasable

interface VideoCallUseCase : Releasable {

    val messageTextObservable: x_2<String>

    val beautyLevelFlow: Flow<Int>

}
