package beauty2

import android.util.Range
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hh.emo.R
import com.hh.emo.lib.res.beauty.BeautyAdjustDto
import com.xiaojinzi.support.ktx.toStringItemDto

/** The levels saved by the beauty settings page (BeltaRixUseCase.saveSetting), else the defaults. */
private fun savedLevels(): Map<String, Float> = try {
    Gson().fromJson<Map<String, Float>>(
        BeautyRepository.Defaults.initDataFile.readText(),
        object : TypeToken<Map<String, Float>>() {}.type,
    )
} catch (e: Exception) {
    BeautyRepository.Defaults.defaultLevels
}

private fun item(levels: Map<String, Float>, key: String, name: Int, icon: Int, upper: Float = 1f) = BeautyAdjustDto(
    key = key,
    name = name.toStringItemDto(),
    icon = icon,
    valueRange = Range(0f, upper),
    value = levels[key] ?: 0f,
)

/** The saved (or default) level of every item, to apply to the beauty filter. */
fun getDefaultAdjustList(): List<BeautyAdjustDto> =
    getBeautyMenus().let { it.first + it.second + it.third }.filter { savedLevels().containsKey(it.key) }

/** The three beauty menus, with the saved (or default) levels: skin, face type and filters. */
fun getBeautyMenus(): Triple<List<BeautyAdjustDto>, List<BeautyAdjustDto>, List<BeautyAdjustDto>> {
    val levels = savedLevels()
    val skin = listOf(
        item(levels, "blur_level", R.string.res_str_beauty_blur, R.drawable.emo_res_beauty_skin1, 6f),
        item(levels, "color_level", R.string.res_str_beauty_white, R.drawable.emo_res_beauty_skin1),
        item(levels, "red_level", R.string.res_str_beauty_red, R.drawable.emo_res_beauty_skin1),
        item(levels, "sharpen", R.string.res_str_beauty_sharpen, R.drawable.emo_res_beauty_skin1),
        item(levels, "eye_bright", R.string.res_str_beauty_eye_bright, R.drawable.emo_res_beauty_skin1),
        item(levels, "tooth_whiten", R.string.res_str_beauty_tooth, R.drawable.emo_res_beauty_skin1),
    )
    val type = listOf(
        item(levels, "face_shape_level", R.string.res_str_beauty_face_shape, R.drawable.emo_res_beauty_type1),
        item(levels, "cheek_thinning", R.string.res_str_beauty_cheek_thin, R.drawable.emo_res_beauty_type1),
        item(levels, "cheek_v", R.string.res_str_beauty_cheek_v, R.drawable.emo_res_beauty_type1),
        item(levels, "eye_enlarging_v2", R.string.res_str_beauty_eye_big, R.drawable.emo_res_beauty_type1),
        item(levels, "intensity_nose_v2", R.string.res_str_beauty_nose, R.drawable.emo_res_beauty_type1),
        item(levels, "intensity_forehead_v2", R.string.res_str_beauty_forehead, R.drawable.emo_res_beauty_type1),
        item(levels, "intensity_mouth_v2", R.string.res_str_beauty_mouth, R.drawable.emo_res_beauty_type1),
        item(levels, "intensity_chin", R.string.res_str_beauty_chin, R.drawable.emo_res_beauty_type1),
    )
    val filter = listOf(
        item(levels, "ziran1", R.string.res_str_beauty_filter_natural, R.drawable.emo_res_beauty_filter1),
        item(levels, "fennen1", R.string.res_str_beauty_filter_pink, R.drawable.emo_res_beauty_filter1),
        item(levels, "bailiang1", R.string.res_str_beauty_filter_white, R.drawable.emo_res_beauty_filter1),
        item(levels, "lengsediao1", R.string.res_str_beauty_filter_cold, R.drawable.emo_res_beauty_filter1),
    )
    return Triple(skin, type, filter)
}
