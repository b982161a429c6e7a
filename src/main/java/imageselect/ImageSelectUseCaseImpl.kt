/*
 * Implements the picker use case by keeping an ordered list of selected uids in selectedItemsState
 * and the available items in canCompleteState, which is collected from ItemsFlow inside job.
 * combinedItems joins the two lists, giving each item its 1-based position in the selection.
 * toggleSelect and completeSelect each launch in job and read the latest values with first().
 * toggleSelect removes or adds a uid after checking the count and video limits. completeSelect
 * turns the selected items into parcelable results, sets them on the hosting Activity and finishes
 * it.
 */
package imageselect

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.mvvm.BaseUseCase
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import com.hh.emo.R
import com.xiaojinzi.lib.res.dto.MediaImageSelectResultDto
import com.xiaojinzi.lib.res.dto.MediaVideoSelectResultDto
import com.xiaojinzi.lib.res.dto.VideoOrImageSelectResultDto
import com.xiaojinzi.module.support.module.image_select.domain.CombineImageOrVideoItemDTO
import com.xiaojinzi.module.support.module.image_select.domain.ImageOrVideoItemDto
import com.xiaojinzi.support.ktx.ContextUtils
import com.xiaojinzi.support.ktx.FlowUtils
import com.xiaojinzi.support.ktx.LaunchContext
import com.xiaojinzi.support.ktx.MutableStateHolder
import com.xiaojinzi.support.ktx.StateHolder
import com.xiaojinzi.support.ktx.ValueStateHolder
import com.xiaojinzi.support.ktx.ValueStateHolders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

/**
 * UiController calls such as showToast are delegated to view, so release must also release view.
 */
class ImageSelectUseCaseImpl(
    // 默认不会换
    private val view: UiController = UiControllerImpl(),
) : BaseUseCase(), UiController by view, ImageSelectUseCase {

    private val maxCountState: ValueStateHolder<Int> = ValueStateHolders.create()
    override val maxCount: ValueStateHolder<Int>
        get() = maxCountState

    override val selectedCountState: ValueStateHolder<Int> = ValueStateHolders.create()

    override val selectType: ValueStateHolder<Int> = ValueStateHolders.create()

    val maxVideoDurationState: ValueStateHolder<Long?> = ValueStateHolders.create()
    override val maxVideoDuration: ValueStateHolder<Long?>
        get() = maxVideoDurationState

    val maxFileSizeState: ValueStateHolder<Long?> = ValueStateHolders.create()
    override val maxFileSize: ValueStateHolder<Long?>
        get() = maxFileSizeState

    val uriListState: ValueStateHolder<List<String>> = ValueStateHolders.create()
    override val uriList: ValueStateHolder<List<String>>
        get() = uriListState

    private val selectedPathsState: ValueStateHolder<List<String>> = ValueStateHolders.create()
    override val selectedPaths: ValueStateHolder<List<String>>
        get() = selectedPathsState

    /**
     * Starts at false and is the input flow handed to ItemsFlow below.
     */
    private val completeEnabledState: MutableStateHolder<Boolean> = FlowUtils.createStateFlow(false, false)
    /**
     * Insertion order is kept, and that order supplies the selection numbers shown in
     * combinedItems.
     */
    private val selectedItemsState: MutableStateHolder<List<String>> =
        FlowUtils.createStateFlow(emptyList<String>(), false)
    private val selectedCountFlow = SelectedCountFlow(selectedItemsState)
    override val selectedCount: Flow<Int>
        get() = selectedCountFlow
    /**
     * With a maximum of 9, nine selected items give true, so a new item can't be added until one
     * is deselected.
     */
    private val isSelectFullFlow = combine(
        selectedCountFlow,
        maxCountState.valueStateFlow,
    ) { selectedCount, count ->
        selectedCount >= count
    }
    override val isSelectFull: Flow<Boolean>
        get() = isSelectFullFlow
    override val completeEnabled: StateHolder<Boolean>
        get() = completeEnabledState
    private val completeEnabledFlow: Flow<Boolean> = completeEnabledState

    /**
     * Because started is true, collection begins at once in job, so first() in toggleSelect and
     * completeSelect returns the latest collected list.
     */
    private val canCompleteState: MutableStateHolder<List<ImageOrVideoItemDto>> =
        FlowUtils.collectAsState(
            source = ItemsFlow(
                flow = completeEnabledFlow,
                useCase = this@ImageSelectUseCaseImpl,
            ),
            scope = job,
            started = true,
        )
    private val combinedItemsFlow: Flow<List<CombineImageOrVideoItemDTO>> =
        combine(
            selectedItemsState,
            canCompleteState,
        ) { selectedUiList, list ->
            list.map {
                // indexOf is 0-based, so with the selection [a, b, c], item b gets 2 and an item
                // that isn't selected gets null.
                val sortNumIndex = selectedUiList.indexOf(it.uid)
                CombineImageOrVideoItemDTO(
                    core = it,
                    selectNumber = if (sortNumIndex == -1) null else sortNumIndex + 1,
                )
            }
        }.flowOn(Dispatchers.Default)
    override val combinedItems: Flow<List<CombineImageOrVideoItemDTO>>
        get() = combinedItemsFlow

    override fun toggleSelect(context: Context, uid: String) {
        job.launch(LaunchContext()) {
            val selectItemUidList = selectedItemsState.first()
            // 如果已经选中，则取消选中
            if (selectItemUidList.contains(uid)) {
                selectedItemsState.setValue(selectItemUidList.filter { it != uid })
                return@launch
            }
            // 如果达到了最大选择数量
            if (isSelectFullFlow.first()) {
                val maxCount = maxCountState.valueStateFlow.first()
                view.showToast(context.getString(R.string.res_str_placeholder19, maxCount), 0)
                return@launch
            }
            // An uid that isn't in the current item list is ignored without a message.
            val item: ImageOrVideoItemDto = canCompleteState.first().find { it.uid == uid }
                ?: return@launch
            // 如果不是视频，则直接添加
            if (!item.isVideo) {
                selectedItemsState.setValue(selectItemUidList + uid)
                return@launch
            }
            val maxVideoDuration = maxVideoDurationState.valueStateFlow.first()
            val maxFileSize = maxFileSizeState.valueStateFlow.first()
            // 如果是视频，则需要满足不超过最大时长及限制
            if (maxVideoDuration == null && maxFileSize == null) {
                selectedItemsState.setValue(selectItemUidList + uid)
            } else {
                // The duration limit takes priority. If it is set, the file size is not checked. A
                // null duration counts as 0 and always passes. With a limit of 15000 and a 20000
                // video, the toast shows 15000 / 1000 = 15.
                if (maxVideoDuration != null) {
                    if (maxVideoDuration < (item.duration ?: 0L)) {
                        view.showToast(context.getString(R.string.res_str_placeholder20, maxVideoDuration / 1000), 0)
                    } else {
                        selectedItemsState.setValue(selectItemUidList + uid)
                    }
                } else if (maxFileSize != null) {
                    // fileSize is compared in bytes, and the toast shows whole megabytes: 52428800
                    // / 1024 / 1024 = 50.
                    if (maxFileSize < item.fileSize) {
                        view.showToast(context.getString(R.string.res_str_placeholder21, maxFileSize / 1024 / 1024), 0)
                    } else {
                        selectedItemsState.setValue(selectItemUidList + uid)
                    }
                }
            }
        }
    }

    override fun completeSelect(context: Context) {
        job.launch(LaunchContext()) {
            // The results follow the order of canCompleteState, not the order in which items were
            // selected.
            val selectItemUidList = selectedItemsState.value
            val items = canCompleteState.first().filter {
                selectItemUidList.contains(it.uid)
            }
            // An ArrayList is built because putParcelableArrayListExtra takes an ArrayList.
            val result = ArrayList<VideoOrImageSelectResultDto>()
            items.forEach {
                if (it.isVideo) {
                    result += MediaVideoSelectResultDto(
                        uri = it.uri,
                        name = it.displayName,
                        width = it.width,
                        height = it.height,
                        duration = it.duration ?: 0L,
                    )
                } else {
                    result += MediaImageSelectResultDto(
                        uri = it.uri,
                        name = it.displayName,
                        width = it.width,
                        height = it.height,
                    )
                }
            }
            // If no Activity can be found from context, no result is set and nothing is finished.
            val activity1 = ContextUtils.findActivity(context)
            if (activity1 != null) {
                activity1.setResult(Activity.RESULT_OK, Intent().also {
                    it.putParcelableArrayListExtra(
                        "data",
                        result,
                    )
                })
                activity1.finish()
            }
        }
    }

    /**
     * Releases the base use case first and then the delegated UiController.
     */
    override fun release() {
        super.release()
        view.release()
    }

}
