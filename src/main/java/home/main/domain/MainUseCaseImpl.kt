/*
 * Holds the main screen's notice in a state holder: initData fills it from the app API,
 * closeNotice clears it, and it is exposed as a flow. The unread count and the video-card refresh
 * come from services looked up in ServiceManager on each call. showPanel forwards through the
 * router.
 */
package home.main.domain

import android.content.Context
import app.service2.AppApi
import app.service2.AppCacheService
import app.service2.VideoCallApi
import app.usecase2.refresh
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.LaunchContext
import com.xiaojinzi.support.ktx.MutableStateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import notice.NoticeDto
import usecase.CommonBaseUseCase

/**
 * The main screen's logic: the notice shown over the tabs, the unread count on the Message tab,
 * and the video-card panel behind the coin entry.
 */
class MainUseCaseImpl : CommonBaseUseCase(), EmoStateView {

    /**
     * Starts as null, so no notice shows until initData's load sets one.
     */
    private val noticeState = MutableStateHolder<NoticeDto?>(null, false)

    override fun showPanel(context: Context) {
        Router.with(context).hostAndPath("home/jallaLix").forward()
    }

    override fun getStateFlow(): Flow<NoticeDto?> = noticeState

    override fun closeNotice() {
        noticeState.value = null
    }

    override fun refresh() {
        ServiceManager.requiredGet(VideoCallApi::class.java).refresh(isShowToast = false)
    }

    /**
     * A null count from the cache service is read as 0.
     */
    override fun getCountFlow(): Flow<Int> =
        ServiceManager.requiredGet(AppCacheService::class.java)
            .unReadUserMessageNotificationCountObservableDto
            .map { it ?: 0 }

    override suspend fun initData() {
        super.initData()
        // The load runs in a launched job, so initData returns before the notice arrives.
        job.launch(LaunchContext()) {
            noticeState.value = ServiceManager.requiredGet(AppApi::class.java).getNotice()
        }
    }

}
