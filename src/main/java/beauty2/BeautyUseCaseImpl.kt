/*
 * Drives the AiKit beauty filter from three menus: skin, face type and filter. Each menu has a
 * list of BeautyAdjustDto items, taken from the triple that getBeautyMenus() returns, and a
 * selected key. Combining the two gives the selected item, whose value reaches beautyFilter
 * through a key-to-setter table, or through the filter name and level for filters.
 * onBeautyActionItemClick and onNewProgress use the current viewState to pick the menu, then
 * change its selection or rewrite the selected item's value, and that change flows back through
 * the combined streams. resetLevels restores the default lists, saveLevels writes levels and the
 * selected filter to files, and the nested loaders read those files back.
 */
package beauty2

import aikit.AiKit
import android.content.Context
import com.hh.emo.lib.res.beauty.BeautyAdjustDto
import com.hh.emo.videocall.module.video_call.domain.ViewState.BeautyFilterItemMenu
import com.hh.emo.videocall.module.video_call.domain.ViewState.BeautySkinItemMenu
import com.hh.emo.videocall.module.video_call.domain.ViewState.BeautyTypeItemMenu
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.w_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mvvm.BaseUseCase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import flowext.firstValue
import kotlinx.coroutines.flow.FlowCollector

/**
 * 美颜相关用例的具体实现
 */
class BeautyUseCaseImpl(
    private val viewStateUseCase: ViewStateHolder,
) : BaseUseCase(), BeautyUseCase {

    /**
     * Every setter reads beautyFilter when it is called, so while beautyFilter is null any level
     * change does nothing.
     */
    private val aiKit = AiKit.instance()

    /**
     * Each entry writes the value twice: into the filter's property and through setParam under the
     * same key. A value is applied only if its dto key matches one of these strings exactly.
     */
    private val primaryLevelSetters: Map<String, (Double) -> Unit> = mapOf(
        "blur_level" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.blurLevel = v
                bf.setParam("blur_level", v)
            }
        },
        "color_level" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.colorLevel = v
                bf.setParam("color_level", v)
            }
        },
        "red_level" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.redLevel = v
                bf.setParam("red_level", v)
            }
        },

        "sharpen" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.sharpen = v
                bf.setParam("sharpen", v)
            }
        },

        "eye_bright" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.eyeBright = v
                bf.setParam("eye_bright", v)
            }
        },


        "tooth_whiten" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.toothWhiten = v
                bf.setParam("tooth_whiten", v)
            }
        },


        "remove_pouch_strength" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.pouchRemoval = v
                bf.setParam("remove_pouch_strength", v)
            }
        },
        "remove_nasolabial_folds_strength" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.nasolabialFoldsRemoval = v
                bf.setParam(
                    "remove_nasolabial_folds_strength",
                    v
                )
            }
        },
    )

    /**
     * The keys here, not the property names, must match the dto keys; some keys carry a _v2 suffix
     * that the property lacks. These keys do not overlap the primary ones, so the + below keeps
     * every entry.
     */
    private val secondaryLevelSetters: Map<String, (Double) -> Unit> = mapOf(
        "cheek_thinning" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.cheekThinning = v
                bf.setParam("cheek_thinning", v)
            }
        },
        "cheek_v" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.cheekV = v
                bf.setParam("cheek_v", v)
            }
        },
        "cheek_narrow_v2" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.cheekNarrowV = v
                bf.setParam("cheek_narrow_v2", v)
            }
        },
        "cheek_short" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.cheekShort = v
                bf.setParam("cheek_short", v)
            }
        },
        "cheek_small_v2" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.cheekSmallV = v
                bf.setParam("cheek_small_v2", v)
            }
        },


        "intensity_cheekbones" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.cheekbonesIntensity = v
                bf.setParam("intensity_cheekbones", v)
            }
        },
        "intensity_lower_jaw" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.lowerJawIntensity = v
                bf.setParam("intensity_lower_jaw", v)
            }
        },

        "face_shape_level" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.faceShapeLevel = v
                bf.setParam("face_shape_level", v)
            }
        },


        "eye_enlarging_v2" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.eyeEnlarging = v
                bf.setParam("eye_enlarging_v2", v)
            }
        },
        "intensity_eye_circle" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.eyeCircleIntensity = v
                bf.setParam("intensity_eye_circle", v)
            }
        },


        "intensity_chin" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.chinIntensity = v
                bf.setParam("intensity_chin", v)
            }
        },
        "intensity_forehead_v2" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.foreheadIntensity = v
                bf.setParam("intensity_forehead_v2", v)
            }
        },
        "intensity_nose_v2" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.noseIntensity = v
                bf.setParam("intensity_nose_v2", v)
            }
        },
        "intensity_mouth_v2" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.mouthIntensity = v
                bf.setParam("intensity_mouth_v2", v)
            }
        },

        "intensity_canthus" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.canthusIntensity = v
                bf.setParam("intensity_canthus", v)
            }
        },

        "intensity_eye_space" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.eyeSpaceIntensity = v
                bf.setParam("intensity_eye_space", v)
            }
        },
        "intensity_eye_rotate" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.eyeRotateIntensity = v
                bf.setParam("intensity_eye_rotate", v)
            }
        },


        "intensity_long_nose" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.longNoseIntensity = v
                bf.setParam("intensity_long_nose", v)
            }
        },

        "intensity_philtrum" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.philtrumIntensity = v
                bf.setParam("intensity_philtrum", v)
            }
        },


        "intensity_smile" to { v ->
            aiKit.beautyFilter?.also { bf ->
                bf.smileIntensity = v
                bf.setParam("intensity_smile", v)
            }
        },
    )

    // 美颜参数 key -> 设置该参数的回调
    private val levelSetterByKey: Map<String, (Double) -> Unit> =
        primaryLevelSetters + secondaryLevelSetters

    /**
     * Built from a one-shot flow of getBeautyMenus(); its first, second and third parts feed the
     * skin, type and filter lists below.
     */
    private val skinItemMenu = h0_2.m(
        flow { emit(getBeautyMenus()) }, job, false, false, false
    )
    /**
     * Both selections start null, so skinAdjustments and typeAdjustments emit null until a key is
     * picked.
     */
    private val skinSelection = h0_2.a<String?>(null, false)
    private val typeSelection = h0_2.a<String?>(null, false)
    /**
     * Seeded from the filter name already set on beautyFilter, so the filter menu starts on the
     * active filter, or on null if there is no filter.
     */
    private val filterSelection = h0_2.n<String?>(
        flow { emit(AiKit.instance().beautyFilter?.filterName) }, null, job
    )

    /**
     * Starts from the menu's skin part; onNewProgress and resetLevels later replace it with
     * setValue, and those replacements drive skinAdjustments.
     */
    private val skinItems = h0_2.m(
        skinItemMenu.map { it.first }, job, false, false, false
    )
    private val typeItems = h0_2.m(
        skinItemMenu.map { it.second }, job, false, false, false
    )
    private val filterItems = h0_2.m(
        skinItemMenu.map { it.third }, job, false, false, false
    )
    /**
     * Re-emits when either the key or the list changes, so rewriting the selected item's value
     * emits that item again and its setter runs. The result is null when the list is null or no
     * item has the key.
     */
    private val skinAdjustments = combine(
        skinSelection, skinItems
    ) { key, items -> items?.find { it.key == key } }
    private val typeAdjustments = combine(
        typeSelection, typeItems
    ) { key, items -> items?.find { it.key == key } }
    private val filterAdjustments = combine(
        filterSelection, filterItems
    ) { key, items -> items?.find { it.key == key } }

    /**
     * The three pipelines below run on job; only this first launch waits before it applies
     * anything.
     */
    init {
        // 延迟后把已有的数值同步到美颜参数
        job.launch(r_2() + Dispatchers.Main) {
            // getDefaultAdjustList() runs on IO, and the values are then applied on Main after a
            // fixed 500 ms pause.
            val filterItems = withContext(Dispatchers.IO) {
                getDefaultAdjustList()
            }
            delay(500)
            filterItems.forEach { dto ->
                val currentValue = dto.value ?: return@forEach
                levelSetterByKey[dto.key]?.invoke(currentValue.toDouble())
            }
        }

        // Skin and type selections share one path: non-null items with a non-blank key go to their
        // setter. Such items must carry a non-null value because of the value!! below.
        merge(skinAdjustments, typeAdjustments)
            .filterNotNull()
            .filter { !it.key.isNullOrBlank() }
            .onEach { dto ->
                val levelSetter = levelSetterByKey[dto.key]
                // An unknown key does not stop the pipeline; only w_2.b is called, and the invoke
                // below is skipped through ?.
                if (levelSetter == null) {
                    w_2.b("targetSet is null, key: ${dto.key}")
                }
                levelSetter?.invoke(dto.value!!.toDouble())
            }
            .launchIn(job)

        // Filters use the key as the filter name rather than a setter. The name is written only
        // when it differs from the active one, so picking the same filter again only updates the
        // level.
        filterAdjustments
            .onEach { w_2.b("filterAdjust is $it") }
            .filterNotNull()
            .filter { !it.key.isNullOrBlank() }
            .onEach { dto ->
                w_2.b("targetFilter key: ${dto.key}")
                // Example: filter a is active at level 0.4 and a dto arrives with key b and value
                // 0.7. The name is set to b, 0.4 is pushed for b, and then the block below sets
                // and pushes 0.7.
                if (aiKit.beautyFilter?.filterName != dto.key!!) {
                    aiKit.beautyFilter?.also { bf ->
                        val filterKey = dto.key!!
                        bf.filterName = filterKey
                        bf.setParam("filter_name", filterKey)
                        bf.setParam("filter_level", bf.filterLevel)
                    }
                }
                // Runs for every filter dto, whether or not the name changed, so the level always
                // ends at the dto's value.
                aiKit.beautyFilter?.also { bf ->
                    bf.filterLevel = dto.value!!.toDouble()
                    bf.setParam("filter_level", bf.filterLevel)
                }
            }
            .launchIn(job)
    }


    /**
     * Turns a 0..1 slider value into the selected item's value in the menu that is currently
     * shown, and writes the list back so the combined flow applies it.
     */
    override fun onNewProgress(value: Float) {
        job.launch(r_2()) {
            // The view state is read once, and that same state chooses both the selected key and
            // the list to rewrite.
            val viewState = viewStateUseCase.viewState.first()
            val selectedKey: String? = when (viewState) {
                BeautySkinItemMenu -> {
                    skinSelection.value
                }

                BeautyTypeItemMenu -> {
                    typeSelection.value
                }

                BeautyFilterItemMenu -> {
                    filterSelection.value
                }

                else -> n_2.f()
            }
            // The list comes from the same branch as selectedKey, so the key is always looked up
            // in its own menu's items.
            val dtoList = if (viewState == BeautySkinItemMenu) {
                skinItems.value
            } else if (viewState == BeautyTypeItemMenu) {
                typeItems.value
            } else if (viewState == BeautyFilterItemMenu) {
                filterItems.value
            } else {
                n_2.f()
            }
            val newList = dtoList.map { dto ->
                if (dto.key == selectedKey) {
                    // Only the selected item needs a valueRange; the other items pass through
                    // untouched.
                    val dtoValueRange = dto.valueRange!!
                    // 输入目标值是 0f - 1f, 转换成实际范围内的值
                    val targetValue =
                        dtoValueRange.upper.toFloat() * value
                    // 兜底规划一下范围
                    val finalTargetValue: Float = targetValue.coerceIn(
                        dtoValueRange.lower.toFloat(),
                        dtoValueRange.upper.toFloat()
                    )
                    w_2.b("targetValue is $finalTargetValue")
                    // copy makes a new dto, so the new list differs from the old one and re-emits
                    // through skinAdjustments, typeAdjustments or filterAdjustments.
                    dto.copy(
                        value = finalTargetValue
                    )
                } else {
                    dto
                }
            }
            // Writes back to the same menu it read from, which sends the new value through the
            // matching pipeline in init.
            if (viewState == BeautySkinItemMenu) {
                skinItems.setValue(newList)
            } else if (viewState == BeautyTypeItemMenu) {
                typeItems.setValue(newList)
            } else if (viewState == BeautyFilterItemMenu) {
                filterItems.setValue(newList)
            } else {
                n_2.f()
            }
        }
    }

    /**
     * Changing the selection makes the combined flow emit the newly chosen item with the value it
     * already has, and that value is applied at once.
     */
    override fun onBeautyActionItemClick(key: String) {
        job.launch(r_2()) {
            val viewState = viewStateUseCase.viewState.first()
            w_2.a.a(
                "onBeautyActionItemClick, viewStateUseCase = $viewStateUseCase, viewState = $viewState",
                "BeautyUseCase"
            )
            when (viewState) {
                BeautySkinItemMenu -> {
                    skinSelection.setValue(key)
                }

                BeautyTypeItemMenu -> {
                    typeSelection.setValue(key)
                }

                BeautyFilterItemMenu -> {
                    filterSelection.setValue(key)
                }

                else -> n_2.f()
            }
        }
    }

    override fun loadData(context: Context) {
        skinItemMenu.e()
    }

    /**
     * Rebuilds all three lists from defaultLevels, taking the first emission of each builder flow,
     * and then pushes every non-null value straight to its setter. Items whose key has no setter
     * are skipped.
     */
    override fun resetLevels() {
        job.launch(r_2()) {
            val levels = flowOf(BeautyRepository.Defaults.defaultLevels)
            skinItems.setValue(SkinBeautyFlow(levels).first())
            typeItems.setValue(FaceShapeFlow(levels).first())
            // Setting the lists also re-emits any selected items through the init pipelines, so
            // those keys may be applied twice with the same value.
            filterItems.setValue(FilterFlow(levels).first())
            (skinItems.value + typeItems.value + filterItems.value).forEach { dto ->
                val currentValue = dto.value ?: return@forEach
                levelSetterByKey[dto.key]?.invoke(currentValue.toDouble())
            }
        }
    }

    /**
     * Saves the levels of the three menus, and the selected filter, where the beauty settings
     * page keeps them (BeltaRixInitLoader and FilterSelectedKeyLoader read them back).
     */
    override suspend fun saveLevels() {
        // Skin, type and filter values go into one map. Items missing a key or value are dropped,
        // and if a key repeats, the later list wins in associate.
        val saveList = (TargetListCollector(this).collect() + filterItems.firstValue())
            .filter { it.key != null && it.value != null }
            .associate { it.key!! to it.value!! }
        // The selection is read before switching to IO, so the saved filter matches the moment of
        // the call.
        val selectedFilter = filterSelection.value
        withContext(Dispatchers.IO) {
            // Parent directories are created first, and the JSON map overwrites any earlier file.
            BeautyRepository.Defaults.initDataFile.apply { parentFile?.mkdirs() }
                .writeText(Gson().toJson(saveList))
            // With no selection the filter file is left as it was, so a previously saved filter
            // stays in place.
            if (selectedFilter != null) {
                BeautyRepository.Defaults.filterDataFile.writeText(selectedFilter)
            }
        }
    }

    // ------------------ Public Api 数据流

    override val skinAdjustFlow: Flow<BeautyAdjustDto?>
        get() = skinAdjustments
    override val typeAdjustFlow: Flow<BeautyAdjustDto?>
        get() = typeAdjustments

    /**
     * Exposes the raw selection, which can be null before a filter is known.
     */
    override val filterSelectedKeyFlow: Flow<String?>
        get() = filterSelection

    override val skinItemsFlow: Flow<List<BeautyAdjustDto>?>
        get() = skinItems

    override val typeItemsFlow: Flow<List<BeautyAdjustDto>?>
        get() = typeItems

    override val filterItemsFlow: Flow<List<BeautyAdjustDto>?>
        get() = filterItems

    override val filterAdjustFlow: Flow<BeautyAdjustDto?>
        get() = filterAdjustments


    /**
     * Returns the skin list followed by the type list, each awaited with firstValue(). Filter
     * items are not included, so saveLevels adds them itself.
     */
    class TargetListCollector(private val beautyUseCase: BeautyUseCaseImpl) {

        suspend fun collect(): List<BeautyAdjustDto> {
            val firstList0 = beautyUseCase
                    .skinItems
                    .firstValue()
            return firstList0 + beautyUseCase
                    .typeItems
                    .firstValue()
        }
    }

    /**
     * Holds one dto so that log() can pass a text containing it to w_2.b.
     */
    class FilterSelectedLogger(private val selectedDto: BeautyAdjustDto) {
        fun log() {
            w_2.b(
                    "filterSelectedObservableDto onEach: $selectedDto"
            )
        }
    }

    /**
     * Reads the saved levels map and emits it exactly once. If reading or parsing fails for any
     * reason, defaultLevels is emitted instead.
     */
    class BeltaRixInitLoader(
            private val collectorRef: FlowCollector<Map<String, Float>>
    ) {
        /**
         * A TypeToken subclass keeps the Map<String, Float> type at runtime, so Gson can parse the
         * values as floats.
         */
        private class FloatMapTypeToken : TypeToken<Map<String, Float>>()

        suspend fun load() {
            val loadedMap: Map<String, Float> = try {
                val jsonString = BeautyRepository.Defaults.initDataFile
                        .bufferedReader()
                        .use { it.readText() }
                val beltaRixMap: Map<String, Float> =
                        Gson().fromJson(jsonString, FloatMapTypeToken().type)
                beltaRixMap
            } catch (e: Exception) {
                BeautyRepository.Defaults.defaultLevels
            }
            collectorRef.emit(loadedMap)
        }
    }

    /**
     * Returns the first item whose key equals typeKey, or null if there is none.
     */
    class BeautyTypeSelectedFinder(
            private val typeKey: String,
            private val dtoList: List<BeautyAdjustDto>
    ) {
        fun find(): BeautyAdjustDto? = dtoList.find { it.key == typeKey }
    }

    /**
     * Emits the whole text of the filter file as the key, with no trimming. Any exception leads to
     * a fixed fallback key instead.
     */
    class FilterSelectedKeyLoader(private val collectorRef: FlowCollector<String>) {
        suspend fun load() {
            try {
                val typeKey: String = BeautyRepository.Defaults.filterDataFile.bufferedReader().use { `in` ->
                    return@use `in`.readText()
                }
                collectorRef.emit(typeKey)
            } catch (e: Exception) {
                collectorRef.emit("ziran1")
            }
        }
    }

    /**
     * Same lookup as the other finders: first match on key, or null.
     */
    class FilterSelectedFinder(
            private val filterKey: String,
            private val dtoList: List<BeautyAdjustDto>
    ) {
        fun find(): BeautyAdjustDto? = dtoList.find { it.key == filterKey }
    }

    /**
     * Returns the first skin item whose key equals skinKey, or null if the list has no match.
     */
    class BeautySkinSelectedFinder(
            private val skinKey: String,
            private val dtoList: List<BeautyAdjustDto>
    ) {
        fun find(): BeautyAdjustDto? = dtoList.find { it.key == skinKey }
    }

    /**
     * Wraps upstream so that each collected value passes through NonBlankKeyCollector before it
     * reaches the caller's collector.
     */
    class NonBlankKeyFlow(
            private val upstream: Flow<BeautyAdjustDto>
    ) : Flow<BeautyAdjustDto> {
        override suspend fun collect(collector: FlowCollector<BeautyAdjustDto>) {
            upstream.collect(NonBlankKeyCollector(collector))
        }

        private class NonBlankKeyCollector(
                private val downstream: FlowCollector<BeautyAdjustDto>
        ) : FlowCollector<BeautyAdjustDto> {
            override suspend fun emit(value: BeautyAdjustDto) {
                // Uses isNullOrEmpty, so a key of spaces only is still forwarded, unlike the
                // isNullOrBlank checks in init.
                if (!value.key.isNullOrEmpty()) {
                    downstream.emit(value)
                }
            }
        }

    }

    /**
     * 只向下游发送 key 非空的元素
     */
    class BlankFilteredFlow(
            private val upstream: Flow<BeautyAdjustDto>
    ) : Flow<BeautyAdjustDto> {

        /**
         * Each collect wraps the caller's collector, so the key check runs on every value that
         * upstream emits.
         */
        override suspend fun collect(collector: FlowCollector<BeautyAdjustDto>) {
            upstream.collect(BlankFilteredCollector(collector))
        }

        private class BlankFilteredCollector(
                private val downstream: FlowCollector<BeautyAdjustDto>
        ) : FlowCollector<BeautyAdjustDto> {
            override suspend fun emit(value: BeautyAdjustDto) {
                // A whitespace-only key still passes here, because only null and empty keys are
                // rejected.
                if (!value.key.isNullOrEmpty()) {
                    downstream.emit(value)
                }
            }
        }
    }

}
