/*
 * Holds a photo list screen's state (loaded images, the ids picked in edit mode and an editing
 * flag) and joins the images and ids into one flow of combined items. initData fills the images
 * for the current user. enterEditMode and reverseSelected change the picked ids, while
 * deleteSelected sends them to the API, drops them locally, clears the selection and leaves edit
 * mode. Every state change except initData runs on the class's job.
 */
package photolist

import com.hh.emo.lib.res.user.UserImagesDto
import com.hh.emo.user.module.photo_list.domain.PhotoItemCombineDTO
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.FlowUtils
import com.xiaojinzi.support.ktx.LaunchContext
import com.xiaojinzi.support.ktx.MutableStateHolder
import com.xiaojinzi.support.ktx.UserRefreshEvent
import com.xiaojinzi.support.ktx.raiseError
import com.xiaojinzi.support.ktx.runSuspendBlock
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import app.service2.UserService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase

class PhotoListUseCaseImpl(
    private val uiController: UiController = UiControllerImpl(),
) : CommonBaseUseCase(), UiController by uiController,
    PhotoListUseCase {

    private val photoList: Flow<List<PhotoItemCombineDTO>>

    /**
     * Replaced with a new set on every change rather than edited in place. deleteSelected stores
     * an empty one.
     */
    private val selectedIds: MutableStateHolder<MutableSet<String>> =
        FlowUtils.createStateFlow(mutableSetOf<String>())

    override val editing: MutableStateHolder<Boolean> = FlowUtils.createStateFlow(false)

    val photos: MutableStateHolder<List<UserImagesDto>> = FlowUtils.createStateFlow(emptyList())

    init {

        // Merge the current selection with the loaded images
        photoList = combine(
            selectedIds,
            photos,
            transform = PhotoListCombiner()::combine
        )

    }

    override fun getPhotoList(): Flow<List<PhotoItemCombineDTO>> {
        return photoList
    }

    override fun deleteSelected() {
        // With no user info the coroutine returns before any API call. invokeOnCompletion still
        // clears loading however the block ends.
        job.launch(LaunchContext()) {
            val userInfo = ServiceManager
                .requiredGet<UserService>()
                .userInfoObservableDto
                .first() ?: return@launch
            // Read once, so the API call and the local filter below use the same ids.
            val selectedIds = this@PhotoListUseCaseImpl.selectedIds.first()
            setLoading(true)
            runSuspendBlock {
                ServiceManager.requiredGet<AppApi>().deleteImages(
                    userId = userInfo.userId,
                    imgIds = selectedIds.toList(),
                )
            }
            // For example, ids {a, b} and photos [a, b, c] leave [c].
            photos.value = photos.first()
                .filter { userImagesDto -> !selectedIds.contains(userImagesDto.id) }
            this@PhotoListUseCaseImpl.selectedIds.value = mutableSetOf()
            editing.value = false
            // Tell other screens that the user's images have changed
            UserRefreshEvent.eventFlagFlow.emit("EmoUserImageRefreshEventFlag")
        }.invokeOnCompletion {
            setLoading(false)
        }
    }

    override fun enterEditMode(id: String) {
        job.launch(LaunchContext()) {
            editing.value = true
            // Editing is switched on first, then the id is flipped. An id already picked is
            // removed rather than added.
            toggleSelected(id)
        }
    }

    override suspend fun initData() {
        // Base setup runs before the images are fetched.
        super.initData()
        ServiceManager
            .requiredGet<UserService>()
            .userInfoObservableDto
            .first()
            .let { userInfo ->
                if (userInfo == null) raiseError()
                val result = ServiceManager.requiredGet<AppApi>().getImages(userId = userInfo.userId)
                photos.emit(result)
            }
    }

    override fun reverseSelected(id: String) {
        job.launch(LaunchContext()) {
            toggleSelected(id)
        }
    }

    /**
     * Copies the current set, toggles the id in the copy and stores the new instance.
     */
    private suspend fun toggleSelected(id: String) {
        val selected = selectedIds.first().toMutableSet()
        if (selected.contains(id)) {
            selected.remove(id)
        } else {
            selected.add(id)
        }
        selectedIds.value = selected
    }

    override fun release() {
        super.release()
        // The delegate is held apart from the base class, so it is released on its own after it.
        uiController.release()
    }

}
