/*
 * Backs the video-call history screen. UI messages and paging events are delegated to helpers that
 * release() also frees, and record pages come from VideoCallRecordPager. A click loads the current
 * user and a boolean app state. When that state is true, the click opens the result page.
 * Otherwise a streamer opens a call-back page, while any other user has the record pushed into
 * scoreEvents. submitScore later reads that pending record, sends the score, clears the record and
 * triggers a load.
 */
package videocall.history

import android.content.Context
import app.mvvm.BaseUseCase
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import app.service2.BooleanStateHolder
import app.service2.UserService
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserInfoResDto
import com.hh.emo.lib.res.user.VideoCallRecordItemResDto
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.r_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.util2.showErrorToast
import androidx.paging.PagingData
import usecase.PagingEvents
import usecase.PagingViewModel

/**
 * 主播、用户视频记录查询的UseCase
 */
class VideoCallHistoryUseCaseImpl private constructor(
    private val uiController: UiController,
    private val pagingEvents: PagingEvents,
) :
    PagingEvents by pagingEvents,
    UiController by uiController,
    BaseUseCase(),
    VideoCallHistoryUseCase {

    /**
     * Builds fresh delegates; the private constructor lets both be passed in instead.
     */
    constructor() : this(UiControllerImpl(), PagingViewModel())

    /**
     * 自定义的一个事件流
     */
    override val scoreEvents: b0_2<VideoCallRecordItemResDto?> =
        h0_2.a(
            null,
            false,
        )

    /**
     * Created once per instance, so every pagingFlow() call returns this same flow instead of
     * starting a new pager.
     */
    private val pagingFlow: Flow<PagingData<VideoCallRecordItemResDto>> = VideoCallRecordPager().pagedFlow()

    override fun pagingFlow() = pagingFlow

    /**
     * 取消评分
     */
    override fun cancelScore() {
        job.launch(r_2()) {
            // Setting null drops the pending record, so a later submitScore finds nothing and
            // sends no request.
            scoreEvents.a(null)
        }
    }

    /**
     * 提交评分
     */
    override fun submitScore(context: Context, score: Int) {
        job.launch(r_2()) {
            // 如果分数不合法不处理
            if (score <= 0 || score > 5) {
                // A score outside 1..5, such as 0 or 6, only shows this tip and sends nothing.
                showToastRes(
                    contentRes = R.string.res_str_tip58,
                )
                return@launch
            }
            // 先获取对应的需要评论的数据
            val targetDto = scoreEvents.first() ?: return@launch
            // Reaching here means a record was pending; if scoreEvents gave null, the coroutine
            // already ended without a request.
            val appApi = ServiceManager.requiredGet(clazz = AppApi::class.java)
            // After the range check, coerceIn changes nothing; for example, 3 stays 3.
            appApi.submitVideoCallScore(
                recordId = targetDto.id,
                score = score.coerceIn(1, 5),
            )
            // 然后把评论数据的dto设置为null值
            scoreEvents.a(null)
            // Reached only when the request returned normally; if it threw, the record stays
            // pending and no load is triggered.
            triggerLoadMore()
        }.invokeOnCompletion {
            // A non-null cause covers failures from the block, including the submit request, and
            // also cancellation; a normal finish passes null.
            if (it != null) {
                it.showErrorToast()
            }
        }
    }

    /**
     * Releases the base use case first, then both delegates.
     */
    override fun release() {
        super.release()
        uiController.release()
        pagingEvents.release()
    }

    /**
     * 展示视频电话网路结果
     */
    override fun onItemClick(
        context: Context,
        dto: VideoCallRecordItemResDto,
    ) {
        job.launch(r_2()) {
            // Without a current user, meaning the first value is null, the click does nothing.
            val userInfoResDto: UserInfoResDto = ServiceManager
                .requiredGet(clazz = UserService::class.java)
                .userInfoObservableDto
                .first() ?: return@launch
            // A missing BooleanStateHolder service or a null state counts as false, so the
            // streamer/user branch below is taken.
            val appDisabledState = ServiceManager.get(
                clazz = BooleanStateHolder::class.java
            )?.getState()?.value ?: false

            // 接下来判断应该跳转到什么页面
            if (appDisabledState) {
                // 直接查看结果
                Router.with(
                    context
                ).hostAndPath(
                    pathTemplate = "videoCall/result"
                ).putString(
                    "chatId", dto.id
                ).forward()
            } else {
                // 如果是主播
                if (userInfoResDto.isStreamer()) {
                    // A streamer clicking a record whose canCallback is false gets neither
                    // navigation nor rating.
                    if (dto.canCallback) {
                        // 如果是主播, 并且支持回拨, 则跳转到呼叫页面
                        Router.with(
                            context
                        ).hostAndPath(
                            pathTemplate = "videoCall/prepare"
                        ).putBoolean(
                            "isCallback", true
                        ).putString(
                            "targetUserId", dto.userInfo.userId
                        ).putString(
                            "originChatRecordId", dto.id
                        ).forward()
                    }
                } else {
                    // 如果是普通用户
                    // 如果是普通用户, 则去评分
                    scoreEvents.a(dto)
                }
            }
        }
    }

}
