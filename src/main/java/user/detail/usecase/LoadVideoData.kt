/*
 * Fetches the user's videos from AppApi, emits them into videos, and reports the progress in
 * loadState as loading, then success or error.
 */
package user.detail.usecase

import com.hh.emo.lib.res.common.DataLoadState
import com.xiaojinzi.component.impl.service.ServiceManager
import app.service2.AppApi

internal suspend fun UserDetailUseCaseImpl.loadVideoData() {
    try {
        loadState.value = DataLoadState.STATE_LOADING
        val service = ServiceManager.requiredGet(AppApi::class.java)
        val data = service.getVideos(userId.value)
        videos.emit(data)
        // Success is set only after emit returns, so a failure in either the fetch or the emit
        // ends in error.
        loadState.value = DataLoadState.STATE_SUCCESS
    } catch (e: Exception) {
        loadState.value = DataLoadState.STATE_ERROR
    }
}
