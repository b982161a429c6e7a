/*
 * Turns each map of stored filter values into the fixed list of six filter entries and sends it
 * downstream. FilterFlow wraps its collector in one of these for every collection of its source.
 * Every entry uses the range 0 to 1 and a built-in default of 0, which the map can replace per
 * key.
 */
package beauty2

import android.util.Range
import com.hh.emo.R
import com.hh.emo.lib.res.beauty.BeautyAdjustDto
import com.xiaojinzi.support.ktx.n_2
import kotlinx.coroutines.flow.FlowCollector

class FilterCollector<in T>(val downstream: FlowCollector<List<BeautyAdjustDto>>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only the Map check is made at run time, so a value that is not a Map throws
        // ClassCastException before anything is emitted.
        val map = value as Map<String, Float>
        // Unlike the face-shape and skin lists, these entries pass no iconSelectedId, so each gets
        // whatever BeautyAdjustDto supplies for it.
        downstream.emit(listOf(
                BeautyAdjustDto(
                        key = "ziran1",
                        label = n_2.h(R.string.res_str_filter_natural_1),
                        iconId = R.drawable.emo_res_filter_natural_1,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0f)
                ,
                BeautyAdjustDto(
                        key = "zhiganhui1",
                        label = n_2.h(R.string.res_str_filter_gray_1),
                        iconId = R.drawable.emo_res_filter_gray_1,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0f)
                ,
                BeautyAdjustDto(
                        key = "mitao1",
                        label = n_2.h(R.string.res_str_filter_mitao_1),
                        iconId = R.drawable.emo_res_filter_mitao_1,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0f)
                ,
                BeautyAdjustDto(
                        key = "bailiang1",
                        label = n_2.h(R.string.res_str_filter_bailiang_1),
                        iconId = R.drawable.emo_res_filter_bailiang_1,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0f),
                BeautyAdjustDto(
                        key = "fennen1",
                        label = n_2.h(R.string.res_str_filter_fennen_1),
                        iconId = R.drawable.emo_res_filter_fennen_1,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0f),
                BeautyAdjustDto(
                        key = "lengsediao1",
                        label = n_2.h(R.string.res_str_filter_lensediao_1),
                        iconId = R.drawable.emo_res_filter_lengsediao_1,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0f)
        ).map { beauty ->
            if (map.containsKey(beauty.key)) {
                // Example: {mitao1=0.7} makes mitao1's default 0.7 and leaves the other five at 0.
                // Unknown keys are ignored, and values are not clamped to the range.
                beauty.copy(defaultValue = map[beauty.key])
            } else {
                beauty
            }
        })
    }

}
