/*
 * Declares a paged history of video-call records plus a rating flow. In that flow, scoreEvents
 * carries the record awaiting a score, or null when nothing is pending. Item clicks, cancelScore
 * and submitScore change that value.
 */
package videocall.history

import android.content.Context
import app.mvvm.Releasable
import app.mvvm.UiController
import com.hh.emo.lib.res.user.VideoCallRecordItemResDto
import kotlinx.coroutines.flow.Flow
import usecase.PagingEvents
import usecase.PagingFlowProvider

/**
 * 主播、用户视频记录查询的UseCase
 */
interface VideoCallHistoryUseCase :
    Releasable,
    UiController,
    PagingFlowProvider<VideoCallRecordItemResDto>,
    PagingEvents {

    val scoreEvents: Flow<VideoCallRecordItemResDto?>

    /**
     * 取消评分
     */
    fun cancelScore()

    /**
     * 提交评分
     */
    fun submitScore(context: Context, score: Int)

    /**
     * 展示视频电话网路结果
     */
    fun onItemClick(context: Context, dto: VideoCallRecordItemResDto)

}
