/*
 * Backs a screen for composing a post that carries text plus either images or videos, with room
 * for up to nine items. Picked media go into two separate lists. From those lists the class
 * derives the current media type, whether more items can be added and whether the post can be
 * submitted, and the MediaSelectionState properties at the end expose all of these. postState
 * reads the same values, uploads the chosen list while publishing progress, pairs each upload
 * result with its media by position and sends the post. Dialog, finish and release calls go
 * through the delegated uiController.
 */
package app.mediapicker

import android.content.Context
import feedback.MediaType as StateMediaType
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.platform.spi.ThirdPartyInitService
import app.service.MediaService
import app.service2.AppApi
import app.service2.SettingsProvider
import app.service2.UserService
import app.util2.showErrorToast
import app.util2.uploadMediaList
import com.hh.emo.R
import com.hh.emo.lib.res.user.PostStateMediaArgumentReqDto
import com.hh.emo.lib.res.user.PostStateMediaReqDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.lib.res.dto.MediaImageSelectResultDto
import com.xiaojinzi.lib.res.dto.MediaVideoSelectResultDto
import com.xiaojinzi.lib.res.dto.VideoOrImageSelectResultDto
import com.xiaojinzi.support.ktx.a
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.e
import com.xiaojinzi.support.ktx.f
import com.xiaojinzi.support.ktx.h
import com.xiaojinzi.support.ktx.r_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase

/**
 * UiController calls such as confirmDialog and requestFinish are forwarded to the uiController
 * passed in, so that controller must live as long as this use case.
 */
class StateCreateUseCaseImpl(
    private val uiController: UiController = UiControllerImpl(),
) : CommonBaseUseCase(),
    UiController by uiController,
    MediaSelectionState {

    private val contentState = a<String?>(null, false)
    private val imageList = a(listOf<VideoOrImageSelectResultDto>(), false)
    private val videoList = a(listOf<VideoOrImageSelectResultDto>(), false)
    internal val mediaTypeState = a(MediaType.NONE, false)

    /**
     * True only while the combined count is below nine; for example, 5 images and 3 videos give 8,
     * so true, and one more item gives 9, so false.
     */
    private val canAddMoreFlow = imageList.combine(
        videoList
    ) { iList, vList ->
        (iList.size + vList.size) < 9
    }

    private val uploadProgress = a<Float?>(null, false)

    /**
     * Any selected media allows submitting even with no text; otherwise the text must be neither
     * null nor blank, so no media and a content of "  " gives false.
     */
    private val canSubmitFlow = combine(
        imageList,
        videoList,
        contentState
    ) { iList, vList, content ->
        if (iList.isNotEmpty() || vList.isNotEmpty()) {
            true
        } else {
            !content.isNullOrBlank()
        }
    }

    init {
        // Images are checked first, so IMAGE wins if both lists ever hold items; with both empty
        // the type returns to NONE, which lets toAddMedia offer the choice menu again.
        combine(imageList, videoList) { iList, vList ->
            when {
                iList.isNotEmpty() -> MediaType.IMAGE
                vList.isNotEmpty() -> MediaType.VIDEO
                else -> MediaType.NONE
            }
        }.onEach(mediaTypeCollector(this)).launchIn(scope)
    }

    private suspend fun pickImages(context: Context) {
        val currentList = imageList.value
        // Only the image list counts toward the remaining slots; with 4 images already picked, 5
        // more are requested.
        val selectionCount = 9 - currentList.size
        val mediaList = ServiceManager.requiredGet(MediaService::class.java)
            // In the order of MediaService's implementation: count, video duration and size
            // limits, selection type (1 images, 2 videos), video mime types.
            .mediaSelect(context, selectionCount, null, null, 1, null)
            .mapNotNull {
                // Results that are not VideoOrImageSelectResultDto are dropped rather than failing
                // the pick.
                it as? VideoOrImageSelectResultDto
            }
        // New picks are appended after existing ones, keeping the earlier order, which later
        // decides how upload paths are matched.
        imageList.value = currentList.plus(mediaList)
    }

    private suspend fun pickVideos(context: Context) {
        val currentList = videoList.value
        val selectionCount = 9 - currentList.size
        // Unlike images, video picks pass the maximum duration and byte size read from
        // SettingsProvider.
        val mediaList = ServiceManager.requiredGet(MediaService::class.java)
            .mediaSelect(
                context,
                selectionCount,
                ServiceManager.requiredGet(SettingsProvider::class.java).videoMaxDuration,
                ServiceManager.requiredGet(SettingsProvider::class.java).videoMaxSizeForByte,
                2,
                null,
            )
            .mapNotNull {
                it as? VideoOrImageSelectResultDto
            }
        videoList.value = currentList.plus(mediaList)
    }

    override fun deleteSelectItemByUid(targetUid: String) {
        scope.launch(r_2()) {
            val iList = imageList.value
            val vList = videoList.value
            // The uid is searched in images first and in videos only if not found there; an
            // unknown uid leaves both lists unchanged.
            if (iList.firstOrNull { it.uid == targetUid } != null) {
                imageList.value = iList.filter { it.uid != targetUid }
            } else if (vList.firstOrNull { it.uid == targetUid } != null) {
                videoList.value = vList.filter { it.uid != targetUid }
            }
        }
    }

    override fun postState(context: Context) {
        scope.launch(r_2()) {
            // The submit rule is re-read when the call runs, so a request with neither media nor
            // text ends before any upload.
            if (!canSubmitFlow.first()) {
                return@launch
            }
            val userInfo = ServiceManager.requiredGet(UserService::class.java)
                .userInfoObservableDto.first() ?: f()
            // Without an upload service the coroutine ends quietly, before any upload or post.
            val mediaUploadService = ServiceManager.get(ThirdPartyInitService::class.java) ?: return@launch
            val mediaList = when (mediaTypeState.first()) {
                MediaType.NONE -> emptyList()
                MediaType.IMAGE -> imageList.first()
                MediaType.VIDEO -> videoList.first()
            }
            // A null description is sent as an empty string.
            val content = contentState.first() ?: ""
            // Text-only posts skip uploading, so no progress value is published.
            val pathList = if (mediaList.isEmpty()) {
                emptyList()
            } else {
                uploadMediaList(
                    service = mediaUploadService,
                    mediaList = mediaList,
                    onProgress = {
                        uploadProgress.value = it
                    })
            }
            // Every selected media needs exactly one uploaded path
            val mediaListSize = mediaList.size
            val pathListSize = pathList.size
            if (mediaListSize != pathListSize) {
                e("value1 '$mediaListSize' is not equals to value2 '$pathListSize'. ")
            }
            ServiceManager.requiredGet(AppApi::class.java).postStates(
                userId = userInfo.userId,
                content = content,
                mediaList = mediaList.mapIndexed { index, mediaSelectResultDto ->
                    val uploadPathForMedia = pathList[index]
                    // The when has no else branch and covers the image and video selection types,
                    // mapping each to the post's media type.
                    val mediaType = when (mediaSelectResultDto) {
                        is MediaImageSelectResultDto -> StateMediaType.Image
                        is MediaVideoSelectResultDto -> StateMediaType.Video
                    }
                    PostStateMediaReqDto(
                        storage = uploadPathForMedia,
                        type = mediaType,
                        argument = PostStateMediaArgumentReqDto(
                            width = mediaSelectResultDto.width,
                            height = mediaSelectResultDto.height,
                        ),
                    )
                }
            )
            // Reached only after postStates returns; the screen is asked to finish after the
            // confirmation dialog.
            confirmDialog(
                content = h(R.string.res_str_tip84),
            )
            this@StateCreateUseCaseImpl.requestFinish()
        }.invokeOnCompletion {
            uploadProgress.value = null
            if (it != null) {
                it.showErrorToast()
            }
        }
    }

    override fun toAddMedia(context: Context) {
        scope.launch(r_2()) {
            when (mediaTypeState.first()) {
                MediaType.NONE -> {
                    // The menu result is an index into the three labels: 0 picks images, 1 picks
                    // videos, and any other value, such as cancel at 2, does nothing.
                    when (
                        ServiceManager
                            .requiredGet(MediaService::class.java)
                            .menuSelect(
                                context = context,
                                list = listOf(
                                    h(R.string.res_str_picture),
                                    h(R.string.res_str_video),
                                    h(R.string.res_str_cancel),
                                )
                            )
                    ) {
                        0 -> pickImages(context)
                        1 -> pickVideos(context)
                    }
                }

                // Once a type is set, adding media stays within that type until every item of it
                // is deleted.
                MediaType.IMAGE -> {
                    pickImages(context)
                }

                MediaType.VIDEO -> {
                    pickVideos(context)
                }
            }
        }
    }

    override fun release() {
        // The base release runs before the delegated controller is released.
        super.release()
        uiController.release()
    }

    /**
     * The same content object is exposed, so text the UI writes into it feeds canSubmit and
     * postState directly.
     */
    override val description: a0_2<String?>
        get() = contentState

    override val images: Flow<List<VideoOrImageSelectResultDto>>
        get() = imageList

    override val videos: Flow<List<VideoOrImageSelectResultDto>>
        get() = videoList

    override val mediaType: a0_2<MediaType>
        get() = mediaTypeState

    override val canAddMore: Flow<Boolean>
        get() = canAddMoreFlow

    override val canSubmit: Flow<Boolean>
        get() = canSubmitFlow

    override val progress: Flow<Float?>
        get() = uploadProgress

}
