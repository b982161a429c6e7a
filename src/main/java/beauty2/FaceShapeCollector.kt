/*
 * Turns each map of stored face-shape values into the full list of nineteen face-shape slider
 * entries and passes that list on. FaceShapeFlow builds one FaceShapeCollector around its
 * downstream collector and hands it to the source flow. Every map the source emits becomes one
 * list sent downstream, in the same coroutine and before the source continues. The list order,
 * keys, labels, icons and 0 to 1 ranges are fixed here. Only the defaultValue of each entry can
 * change, and it is taken from the map when the map holds that entry's key.
 */
package beauty2

import android.util.Range
import com.hh.emo.R
import com.hh.emo.lib.res.beauty.BeautyAdjustDto
import com.xiaojinzi.support.ktx.n_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the downstream collector that receives the finished lists. T is erased at run time and
 * gives no typing here, because emit treats whatever arrives as a map of key to Float. Only
 * sources emitting such maps work with it, as FaceShapeFlow's source does. The collector keeps no
 * state between emissions.
 */
class FaceShapeCollector<in T>(val downstream: FlowCollector<List<BeautyAdjustDto>>) : FlowCollector<T> {

    /**
     * Runs once per upstream value and suspends until the downstream collector has taken the list,
     * so a slow downstream holds back the source. A new list and new entries are built on every
     * call, and n_2.h is called for every label each time, so nothing from an earlier emission is
     * reused or shared between lists.
     */
    override suspend fun emit(value: T) {
        // The cast can only check that the value is a Map, since the generic key and value types
        // are erased. A value that is not a Map throws ClassCastException here, before anything is
        // sent downstream. An empty map is accepted and yields the list with all built-in
        // defaults.
        val map = value as Map<String, Float>
        // The built-in defaults are 0.5 for eight entries (eye_enlarging_v2, intensity_chin,
        // intensity_forehead_v2, intensity_mouth_v2, intensity_eye_space, intensity_eye_rotate,
        // intensity_long_nose, intensity_philtrum) and 0 for the other eleven, and all nineteen
        // share the range 0 to 1. The map step below keeps this order, so downstream always sees
        // the same entries in the same positions whatever the map holds.
        downstream.emit(listOf(
                BeautyAdjustDto(
                        key = "cheek_thinning",
                        label = n_2.h(R.string.res_str_thin_face),
                        iconId = R.drawable.emo_res_cheekthin1,
                        iconSelectedId = R.drawable.emo_res_cheekthin1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0f)
                ,
                BeautyAdjustDto(
                        key = "cheek_v",
                        label = n_2.h(R.string.res_str_v_face),
                        iconId = R.drawable.emo_res_v_face1,
                        iconSelectedId = R.drawable.emo_res_v_face1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0f)
                ,
                BeautyAdjustDto(
                        key = "cheek_narrow_v2",
                        label = n_2.h(R.string.res_str_narrow_face),
                        iconId = R.drawable.emo_res_face_narrow1,
                        iconSelectedId = R.drawable.emo_res_face_narrow1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0f)
                ,
                BeautyAdjustDto(
                        key = "cheek_short",
                        label = n_2.h(R.string.res_str_short_face),
                        iconId = R.drawable.emo_res_short_face1,
                        iconSelectedId = R.drawable.emo_res_short_face1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0f)
                ,
                BeautyAdjustDto(
                        key = "cheek_small_v2",
                        label = n_2.h(R.string.res_str_small_face),
                        iconId = R.drawable.emo_res_small_face1,
                        iconSelectedId = R.drawable.emo_res_small_face1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0f)
                ,
                BeautyAdjustDto(
                        key = "intensity_cheekbones",
                        label = n_2.h(R.string.res_str_thin_cheekbones),
                        iconId = R.drawable.emo_res_thin_cheekbones1,
                        iconSelectedId = R.drawable.emo_res_thin_cheekbones1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0f)
                ,
                BeautyAdjustDto(
                        key = "intensity_lower_jaw",
                        label = n_2.h(R.string.res_str_thin_below_cheekbones),
                        iconId = R.drawable.emo_res_thin_below_cheekbones1,
                        iconSelectedId = R.drawable.emo_res_thin_below_cheekbones1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0f)
                ,
                BeautyAdjustDto(
                        key = "eye_enlarging_v2",
                        label = n_2.h(R.string.res_str_big_eye),
                        iconId = R.drawable.emo_res_big_eye1,
                        iconSelectedId = R.drawable.emo_res_big_eye1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0.5f)
                ,
                BeautyAdjustDto(
                        key = "intensity_eye_circle",
                        label = n_2.h(R.string.res_str_circle_eye),
                        iconId = R.drawable.emo_res_circle_eye1,
                        iconSelectedId = R.drawable.emo_res_circle_eye1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0f)
                ,
                BeautyAdjustDto(
                        key = "intensity_chin",
                        label = n_2.h(R.string.res_str_chin),
                        iconId = R.drawable.emo_res_chin1,
                        iconSelectedId = R.drawable.emo_res_chin1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0.5f)
                ,
                BeautyAdjustDto(
                        key = "intensity_forehead_v2",
                        label = n_2.h(R.string.res_str_forehead),
                        iconId = R.drawable.emo_res_forehead1,
                        iconSelectedId = R.drawable.emo_res_forehead1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0.5f)
                ,
                BeautyAdjustDto(
                        key = "intensity_nose_v2",
                        label = n_2.h(R.string.res_str_thin_nasal),
                        iconId = R.drawable.emo_res_thin_nasal1,
                        iconSelectedId = R.drawable.emo_res_thin_nasal1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0f)
                ,
                BeautyAdjustDto(
                        key = "intensity_mouth_v2",
                        label = n_2.h(R.string.res_str_mouth),
                        iconId = R.drawable.emo_res_mouth1,
                        iconSelectedId = R.drawable.emo_res_mouth1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0.5f)
                ,
                BeautyAdjustDto(
                        key = "intensity_canthus",
                        label = n_2.h(R.string.res_str_open_canthus),
                        iconId = R.drawable.emo_res_open_canthus1,
                        iconSelectedId =
                            R.drawable.emo_res_open_canthus1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0f)
                ,
                BeautyAdjustDto(
                        key = "intensity_eye_space",
                        label = n_2.h(R.string.res_str_eye_space),
                        iconId = R.drawable.emo_res_eye_space1,
                        iconSelectedId = R.drawable.emo_res_eye_space1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0.5f)
                ,
                BeautyAdjustDto(
                        key = "intensity_eye_rotate",
                        label = n_2.h(R.string.res_str_eye_rotate),
                        iconId = R.drawable.emo_res_eye_rotate1,
                        iconSelectedId = R.drawable.emo_res_eye_rotate1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0.5f)
                ,
                BeautyAdjustDto(
                        key = "intensity_long_nose",
                        label = n_2.h(R.string.res_str_long_nose),
                        iconId = R.drawable.emo_res_long_nose1,
                        iconSelectedId = R.drawable.emo_res_long_nose1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0.5f)
                ,
                BeautyAdjustDto(
                        key = "intensity_philtrum",
                        label = n_2.h(R.string.res_str_micro_philtrum),
                        iconId = R.drawable.emo_res_micro_philtrum1,
                        iconSelectedId =
                            R.drawable.emo_res_micro_philtrum1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0.5f)
                ,
                BeautyAdjustDto(
                        key = "intensity_smile",
                        label = n_2.h(R.string.res_str_micro_smile),
                        iconId = R.drawable.emo_res_micro_smile1,
                        iconSelectedId = R.drawable.emo_res_micro_smile1_selected,
                        range = Range<Float>(0f, 1f),
                        defaultValue = 0f)
        ).map { beauty ->
            if (map.containsKey(beauty.key)) {
                // A stored value replaces the built-in default as it is, with no check against the
                // entry's range. Example: the map {cheek_v=0.3, eye_enlarging_v2=1.2, foo=1.0}
                // gives cheek_v a default of 0.3 and eye_enlarging_v2 a default of 1.2, above its
                // range of 0 to 1, while foo matches no entry and is dropped.
                beauty.copy(defaultValue = map[beauty.key])
            } else {
                // Keys absent from the map keep the defaults above, so a map holding only some
                // keys still yields all nineteen entries, and the list's size never depends on the
                // map.
                beauty
            }
        })
    }

}
