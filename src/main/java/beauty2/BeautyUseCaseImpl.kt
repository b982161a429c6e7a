package beauty2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hh.emo.lib.res.beauty.BeautyAdjustDto
import com.xiaojinzi.support.ktx.w_2
import flowext.firstValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 美颜相关用例的具体实现
 */
class BeautyUseCaseImpl {

    class TargetListCollector(private val beautyUseCase: BeautyUseCaseImpl) {

        /**
         * Suspends until each flow yields its first list. The result keeps skin items before type
         * items.
         */
        suspend fun collect(): List<BeautyAdjustDto> {
            val firstList0 = beautyUseCase
                    .skinItems
                    .firstValue()
            return firstList0 + beautyUseCase
                    .typeItems
                    .firstValue()
        }
    }

    class FilterSelectedLogger(private val selectedDto: BeautyAdjustDto) {
        fun log() {
            w_2.b(
                    "filterSelectedObservableDto onEach: $selectedDto"
            )
        }
    }

    class BeltaRixInitLoader(
            private val collectorRef: FlowCollector<Map<String, Float>>
    ) {
        /**
         * Subclassing keeps the Map<String, Float> type argument at runtime, so Gson can build a
         * map with Float values instead of losing the type to erasure.
         */
        private class FloatMapTypeToken : TypeToken<Map<String, Float>>()

        suspend fun load() {
            try {
                val jsonString = BeautyRepository.Defaults.initDataFile
                        .bufferedReader()
                        .use { it.readText() }
                val beltaRixMap: Map<String, Float> =
                        Gson().fromJson(jsonString, FloatMapTypeToken().type)
                collectorRef.emit(beltaRixMap)
            } catch (e: Exception) {
                collectorRef.emit(BeautyRepository.Defaults.defaultLevels)
            }
        }
    }

    class BeautyTypeSelectedFinder(
            private val typeKey: String,
            private val dtoList: List<BeautyAdjustDto>
    ) {
        /**
         * Returns the first match, or null when no key matches or the list is empty.
         */
        fun find(): BeautyAdjustDto? = dtoList.find { it.key == typeKey }
    }

    class FilterSelectedKeyLoader(private val collectorRef: FlowCollector<String>) {
        suspend fun load() {
            try {
                // The whole file text is the key exactly as read, with no trimming, and the
                // finders compare keys with exact equality.
                val typeKey: String = BeautyRepository.Defaults.filterDataFile.bufferedReader().use { `in` ->
                    return@use `in`.readText()
                }
                collectorRef.emit(typeKey)
            } catch (e: Exception) {
                collectorRef.emit("ziran1")
            }
        }
    }

    class FilterSelectedFinder(
            private val filterKey: String,
            private val dtoList: List<BeautyAdjustDto>
    ) {
        fun find(): BeautyAdjustDto? = dtoList.find { it.key == filterKey }
    }

    class BeautySkinSelectedFinder(
            private val skinKey: String,
            private val dtoList: List<BeautyAdjustDto>
    ) {
        fun find(): BeautyAdjustDto? = dtoList.find { it.key == skinKey }
    }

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
                // Only null and empty keys are dropped; keys made only of whitespace still pass.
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

        override suspend fun collect(collector: FlowCollector<BeautyAdjustDto>) {
            upstream.collect(BlankFilteredCollector(collector))
        }

        private class BlankFilteredCollector(
                private val downstream: FlowCollector<BeautyAdjustDto>
        ) : FlowCollector<BeautyAdjustDto> {
            override suspend fun emit(value: BeautyAdjustDto) {
                if (!value.key.isNullOrEmpty()) {
                    downstream.emit(value)
                }
            }
        }
    }

}
