/*
 * Holds a user's video list, a set of selected video ids and an edit-mode flag, and pairs each
 * video with its selected state for the UI. initData loads the current user's videos from AppApi.
 * Entering edit mode or toggling flips one id in the shared selection set, in a coroutine on the
 * use case scope. Deleting sends the selected ids to the server, then drops them locally, clears
 * the selection, leaves edit mode and emits a refresh flag. Loading state and release go through
 * the UiController delegate.
 */
package videolist

import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import com.hh.emo.lib.res.user.UserVideosDto
import com.hh.emo.user.module.video_list.domain.VideoItemCombineDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a
import com.xiaojinzi.support.ktx.b
import com.xiaojinzi.support.ktx.f
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.s_2
import app.service2.AppApi
import app.service2.UserService
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import usecase.CommonBaseUseCase

class VideoListUseCaseImpl(
    private val delegate: UiController = UiControllerImpl()
) : CommonBaseUseCase(), UiController by delegate, VideoListUseCase {
    private val selectedFlow = a(mutableSetOf<String>(), false)
    private val editModeFlow = a(false, false)
    private val videosFlow = a(emptyList<UserVideosDto>(), false)
    /**
     * Recomputed whenever either the selection or the video list emits; for example, videos v1 and
     * v2 with selection {v2} give (v1, false) and (v2, true).
     */
    private val combinedFlow = selectedFlow.combine(videosFlow) { s, v ->
        v.map {
            VideoItemCombineDto(it, s.contains(it.id))
        }
    }

    /**
     * Toggles the id in the current selection set in place, then writes that set back to
     * selectedFlow.
     */
    private suspend fun doReverseSelected(videoId: String) {
        val items = selectedFlow.first()
        if (items.contains(videoId)) {
            items.remove(videoId)
        } else {
            items.add(videoId)
        }
        selectedFlow.value = items
    }

    override suspend fun initData() {
        super.initData()
        val user = ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.first()
            ?: f()
        videosFlow.emit(ServiceManager.requiredGet(AppApi::class.java).getVideos(user.userId))
    }

    override fun getVideoItems(): Flow<List<VideoItemCombineDto>> {
        return combinedFlow
    }

    override fun getIsEditMode(): Flow<Boolean> {
        return editModeFlow
    }

    override fun enterEditMode(videoId: String) {
        scope.launch(r_2()) {
            editModeFlow.value = true
            doReverseSelected(videoId)
        }
    }

    override fun deleteSelected() {
        val job = scope.launch(r_2()) {
            val user = ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.first() ?: return@launch
            val sel = selectedFlow.first()
            delegate.setLoading(true)
            b {
                ServiceManager.requiredGet(
                    AppApi::class.java
                ).deleteVideos(user.userId, sel.toList())
            }
            val items = videosFlow.first()
            // Keeps only videos whose id was not selected, without reloading from the server; for
            // example, v1, v2 and v3 with {v2} selected leave v1 and v3.
            videosFlow.emit(items.filterNot { sel.contains(it.id) })
            selectedFlow.emit(mutableSetOf())
            editModeFlow.value = false
            s_2.b.emit("EmoUserVideoRefreshEventFlag")
        }
        // Runs on normal completion, failure or cancellation, and also after the early return when
        // no user is present, so loading is turned off in every case.
        job.invokeOnCompletion {
            delegate.setLoading(false)
        }
    }

    override fun reverseSelected(videoId: String) {
        scope.launch(r_2()) { doReverseSelected(videoId) }
    }

    override fun release() {
        super.release()
        delegate.release()
    }
}
