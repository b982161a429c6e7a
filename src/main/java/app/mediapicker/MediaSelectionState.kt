/*
 * Declares the state and actions of a media selection form: the selected images and videos, the
 * description, the media type and the progress, together with paging state and UI control.
 */
package app.mediapicker

import android.content.Context
import app.mvvm.UiController
import com.xiaojinzi.lib.res.dto.VideoOrImageSelectResultDto
import com.xiaojinzi.support.ktx.MutableValueFlow
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

interface MediaSelectionState : PagingStateUseCase, UiController {

    val description: MutableValueFlow<String?>

    val images: Flow<List<VideoOrImageSelectResultDto>>

    val videos: Flow<List<VideoOrImageSelectResultDto>>

    val canAddMore: Flow<Boolean>

    val canSubmit: Flow<Boolean>

    val progress: Flow<Float?>

    /**
     * Mutable, unlike images and videos, which are exposed only as read-only flows.
     */
    val mediaType: MutableValueFlow<MediaType>

    fun postState(context: Context)

    fun deleteSelectItemByUid(targetUid: String)

    fun toAddMedia(context: Context)

}
