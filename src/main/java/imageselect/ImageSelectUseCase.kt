/*
 * Declares the state and actions of a media picker: state holders for the selected paths, the URI
 * list, counts, the maximum count, the offered media type and the video limits, flows for the item
 * list and the full state, and two actions, toggling one item and completing the selection.
 */
package imageselect

import android.content.Context
import app.mvvm.Releasable
import app.mvvm.UiController
import com.xiaojinzi.module.support.module.image_select.domain.CombineImageOrVideoItemDTO
import com.xiaojinzi.support.ktx.StateHolder
import com.xiaojinzi.support.ktx.ValueStateHolder
import kotlinx.coroutines.flow.Flow

interface ImageSelectUseCase : Releasable, UiController {

    val selectedPaths: ValueStateHolder<List<String>>

    val uriList: ValueStateHolder<List<String>>

    val selectedCountState: ValueStateHolder<Int>
    val selectedCount: Flow<Int>

    val maxCount: ValueStateHolder<Int>

    /** What is offered: 1 images, 2 videos, otherwise both. */
    val selectType: ValueStateHolder<Int>

    /**
     * A null value means no duration limit; when it is set, the implementation's toggleSelect
     * checks only the duration and never checks maxFileSize.
     */
    val maxVideoDuration: ValueStateHolder<Long?>

    val maxFileSize: ValueStateHolder<Long?>

    val combinedItems: Flow<List<CombineImageOrVideoItemDTO>>

    val completeEnabled: StateHolder<Boolean>
    /**
     * Emits true once the selected count is at least the maximum count.
     */
    val isSelectFull: Flow<Boolean>

    fun toggleSelect(context: Context, uid: String)

    fun completeSelect(context: Context)

}
