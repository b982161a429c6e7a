/*
 * Turns each map of stored skin values into the fixed list of eight skin slider entries and sends
 * it downstream, one list per map, suspending until downstream has taken it. SkinBeautyFlow wraps
 * its collector in one of these for every collection of its source. Unlike the other lists, ranges
 * differ by entry, so a stored value only makes sense against the range of its own entry.
 */
package beauty2

import android.util.Range
import com.hh.emo.R
import com.hh.emo.lib.res.beauty.BeautyAdjustDto
import com.xiaojinzi.support.ktx.n_2
import kotlinx.coroutines.flow.FlowCollector

class SkinBeautyCollector<in T>(val downstream: FlowCollector<List<BeautyAdjustDto>>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a Map throws ClassCastException here, and an empty map yields all
        // built-in defaults.
        val map = value as Map<String, Float>
        // Ranges are 0 to 6 for blur_level, 0 to 2 for color_level and red_level, and 0 to 1 for
        // the other five. Built-in defaults run from 0 (blur_level and the two removal entries) up
        // to 1 (eye_bright and tooth_whiten).
        downstream.emit(listOf(
                BeautyAdjustDto(
                        key = "blur_level",
                        label = n_2.h(R.string.res_str_buffing),
                        iconId = R.drawable.emo_res_buffing1,
                        iconSelectedId = R.drawable.emo_res_buffing1_selected,
                        range = Range<Float>(0f, 6f),
                        defaultValue = 0f)
                ,
                BeautyAdjustDto(
                        key = "color_level",
                        label = n_2.h(R.string.res_str_whitening),
                        iconId = R.drawable.emo_res_whitening1,
                        iconSelectedId = R.drawable.emo_res_whitening1_selected,
                        range = Range<Float>(0f, 2f),
                        defaultValue = 0.2f)
                ,
                BeautyAdjustDto(
                        key = "red_level",
                        label = n_2.h(R.string.res_str_ruddy),
                        iconId = R.drawable.emo_res_ruddy1,
                        iconSelectedId = R.drawable.emo_res_ruddy1_selected,
                        range = Range<Float>(0f, 2f),
                        defaultValue = 0.5f)
                ,
                BeautyAdjustDto(
                        key = "sharpen",
                        label = n_2.h(R.string.res_str_sharpen),
                        iconId = R.drawable.emo_res_sharpen1,
                        iconSelectedId = R.drawable.emo_res_sharpen1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0.2f)
                ,
                BeautyAdjustDto(
                        key = "eye_bright",
                        label = n_2.h(R.string.res_str_eye_bright),
                        iconId = R.drawable.emo_res_eyes_bright1,
                        iconSelectedId = R.drawable.emo_res_eyes_bright1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 1f)
                ,
                BeautyAdjustDto(
                        key = "tooth_whiten",
                        label = n_2.h(R.string.res_str_tooth_whiten),
                        iconId = R.drawable.emo_res_beauty_teeth1,
                        iconSelectedId = R.drawable.emo_res_beauty_teeth1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 1f)
                ,
                BeautyAdjustDto(
                        key = "remove_pouch_strength",
                        label = n_2.h(R.string.res_str_remove_pouch),
                        iconId = R.drawable.emo_res_remove_pouch1,
                        iconSelectedId = R.drawable.emo_res_remove_pouch1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0f)
                ,
                BeautyAdjustDto(
                        key = "remove_nasolabial_folds_strength",
                        label = n_2.h(R.string.res_str_remove_wrinkles),
                        iconId = R.drawable.emo_res_remove_wrinkles1,
                        iconSelectedId = R.drawable.emo_res_remove_wrinkles1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0f)
        ).map { beauty ->
            if (map.containsKey(beauty.key)) {
                // The stored value is copied without clamping to the entry's range. Example:
                // {blur_level=4, sharpen=4} gives blur_level 4, inside its 0 to 6 range, and
                // sharpen 4, beyond its 0 to 1 range.
                beauty.copy(defaultValue = map[beauty.key])
            } else {
                // Missing keys keep the built-in default, so all eight entries are always sent.
                beauty
            }
        })
    }

}
