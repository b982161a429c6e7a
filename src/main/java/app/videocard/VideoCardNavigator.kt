/*
 * Contract for the video card use case: it exposes a `ChatEntryType` state and an action that
 * navigates from a context.
 */
package app.videocard

import android.content.Context
import com.xiaojinzi.support.ktx.x_2
import feedback.ChatEntryType
import usecase.PagingStateUseCase

/**
 * 视频卡片用例的接口
 */
interface VideoCardNavigator : PagingStateUseCase {

    fun getState(): x_2<ChatEntryType>

    fun openRallaLia(context: Context)

}
