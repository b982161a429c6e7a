/*
 * Contract for the video call result screen: the room id to query, the loaded result and view
 * state as flows, an optional score that toFinish submits, plus paging state and UI control.
 */
package app.videocall.result

import app.mvvm.UiController
import com.hh.emo.videocall.module.video_call_result.domain.VideoCallResultViewState
import com.hh.emo.videocall.module.video_call_result.domain.VideoCallResultVoDto
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.x_2
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

interface VideoCallResultViewModel : PagingStateUseCase, UiController {

    val roomId: x_2<String>
    val result: Flow<VideoCallResultVoDto?>
    val viewState: Flow<VideoCallResultViewState>
    val score: a0_2<Int?>

    fun toFinish()

}
