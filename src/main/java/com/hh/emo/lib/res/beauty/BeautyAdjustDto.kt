/*
 * Holds one beauty adjustment: display name, drawable icons, an optional float range and an
 * optional current value.
 */
package com.hh.emo.lib.res.beauty

import android.util.Range
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.xiaojinzi.support.bean.StringItemDto

/**
 * Nothing here checks that value lies within valueRange.
 */
@Keep
data class BeautyAdjustDto(
    val key: String? = null,
    val name: StringItemDto,
    @DrawableRes
    val icon: Int,
    @DrawableRes
    val iconSelected: Int? = null,
    val valueRange: Range<Float>?,
    val value: Float?,
)
