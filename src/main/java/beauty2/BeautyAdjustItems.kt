package beauty2

import com.hh.emo.lib.res.beauty.BeautyAdjustDto

import android.util.Range
import com.xiaojinzi.support.bean.StringItemDto

/**
 * A beauty item as the beauty menus' lists write it: its label, icon and selected icon, its range
 * and its default (or saved) level.
 */
fun BeautyAdjustDto(
    key: String?,
    label: StringItemDto,
    iconId: Int,
    iconSelectedId: Int? = null,
    range: Range<Float>?,
    defaultValue: Float?,
): BeautyAdjustDto = BeautyAdjustDto(
    key = key,
    name = label,
    icon = iconId,
    iconSelected = iconSelectedId,
    valueRange = range,
    value = defaultValue,
)

/** The item with another level. */
fun BeautyAdjustDto.copy(defaultValue: Float?): BeautyAdjustDto = copy(value = defaultValue)
