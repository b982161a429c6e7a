/*
 * Maps repository adjustment state into flows for three item groups. Skin pairs sharpenAdjust with
 * beautyAdjustList, type pairs faceShapeAdjust with defaultAdjustList, and filter pairs blurAdjust
 * with filterAdjustList. For each group, a list flow marks the item equal to the current
 * adjustment as selected. An adjust flow maps the current adjustment alone to a selected item or
 * null. The overridden properties return these stored flows.
 */
package videocall.ui

import app.mvvm.BaseUseCase
import beauty2.BeautyRepository
import com.hh.emo.lib.res.beauty.BeautyAdjustDto
import com.hh.emo.videocall.module.video_call.view.VideoCallBeautyActionItemVO
import mapper.toBeautyActionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Every flow is built once at construction from the repository's flows, and nothing is collected
 * until a consumer collects.
 */
internal class BeautyListViewModel(beautyUseCase: BeautyRepository) : BaseUseCase(),
    BeautyListProvider {

    /**
     * Cold wrapper: each collection starts a fresh collection of sharpenAdjust, so nothing is
     * cached between collectors.
     */
    private val skinAdjustFlow = SkinAdjustFlow(beautyUseCase.sharpenAdjust)
    /**
     * combine emits only after both sources have emitted once, then again on each new value from
     * either. Selection uses equality: with list [A, B, C] and selected B, only B is mapped as
     * selected. A null selection, or one not in the list, marks none.
     */
    private val skinListFlow: Flow<List<VideoCallBeautyActionItemVO>> = combine(
        beautyUseCase.sharpenAdjust,
        beautyUseCase.beautyAdjustList
    ) { selectedItem, itemList ->
        itemList.map { item ->
            item.toBeautyActionItem(item == selectedItem)
        }
    }

    /**
     * Same pattern as skin, with faceShapeAdjust as the selection source and defaultAdjustList as
     * the items.
     */
    private val typeAdjustFlow = TypeAdjustFlow(beautyUseCase.faceShapeAdjust)
    private val typeListFlow: Flow<List<VideoCallBeautyActionItemVO>> = combine(
        beautyUseCase.faceShapeAdjust,
        beautyUseCase.defaultAdjustList
    ) { selectedItem, itemList ->
        itemList.map { item ->
            item.toBeautyActionItem(item == selectedItem)
        }
    }

    /**
     * Same pattern again, with blurAdjust as the selection source for filterAdjustList.
     */
    private val filterAdjustFlow = FilterAdjustFlow(beautyUseCase.blurAdjust)
    private val filterListFlow: Flow<List<VideoCallBeautyActionItemVO>> = combine(
        beautyUseCase.blurAdjust,
        beautyUseCase.filterAdjustList
    ) { selectedItem, itemList ->
        itemList.map { item ->
            item.toBeautyActionItem(item == selectedItem)
        }
    }

    /**
     * Getters return the same instances every time, so repeated reads share one flow object.
     */
    override val filterAdjust: Flow<VideoCallBeautyActionItemVO?>
        get() = filterAdjustFlow

    override val skinAdjust: Flow<VideoCallBeautyActionItemVO?>
        get() = skinAdjustFlow

    override val filterList: Flow<List<VideoCallBeautyActionItemVO>>
        get() = filterListFlow

    override val skinList: Flow<List<VideoCallBeautyActionItemVO>>
        get() = skinListFlow

    override val typeAdjust: Flow<VideoCallBeautyActionItemVO?>
        get() = typeAdjustFlow

    override val typeList: Flow<List<VideoCallBeautyActionItemVO>>
        get() = typeListFlow

    /**
     * Flow implementation that forwards collection to source through a mapping collector. It adds
     * no buffering or conflation of its own.
     */
    private class SkinAdjustFlow(private val source: Flow<BeautyAdjustDto?>) :
        Flow<VideoCallBeautyActionItemVO?> {
        override suspend fun collect(collector: FlowCollector<VideoCallBeautyActionItemVO?>) {
            source.collect(SkinAdjustCollector(collector))
        }
    }

    // Emits the current adjustment as a selected item, or null when there is none
    private class SkinAdjustCollector(private val downstream: FlowCollector<VideoCallBeautyActionItemVO?>) :
        FlowCollector<BeautyAdjustDto?> {
        override suspend fun emit(value: BeautyAdjustDto?) {
            downstream.emit(if (value == null) null else value.toBeautyActionItem(true))
        }
    }

    private class TypeAdjustFlow(private val source: Flow<BeautyAdjustDto?>) :
        Flow<VideoCallBeautyActionItemVO?> {
        override suspend fun collect(collector: FlowCollector<VideoCallBeautyActionItemVO?>) {
            source.collect(TypeAdjustCollector(collector))
        }
    }

    // Emits the current adjustment as a selected item, or null when there is none
    private class TypeAdjustCollector(private val downstream: FlowCollector<VideoCallBeautyActionItemVO?>) :
        FlowCollector<BeautyAdjustDto?> {
        override suspend fun emit(value: BeautyAdjustDto?) {
            downstream.emit(if (value == null) null else value.toBeautyActionItem(true))
        }
    }

    private class FilterAdjustFlow(private val source: Flow<BeautyAdjustDto?>) :
        Flow<VideoCallBeautyActionItemVO?> {
        override suspend fun collect(collector: FlowCollector<VideoCallBeautyActionItemVO?>) {
            source.collect(FilterAdjustCollector(collector))
        }
    }

    // Emits the current adjustment as a selected item, or null when there is none
    private class FilterAdjustCollector(private val downstream: FlowCollector<VideoCallBeautyActionItemVO?>) :
        FlowCollector<BeautyAdjustDto?> {
        override suspend fun emit(value: BeautyAdjustDto?) {
            downstream.emit(if (value == null) null else value.toBeautyActionItem(true))
        }
    }
}
