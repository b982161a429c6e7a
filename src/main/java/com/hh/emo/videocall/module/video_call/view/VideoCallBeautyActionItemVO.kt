/*
 * Describes one beauty option's label, icon, selection flag and optional value with its range.
 */
package com.hh.emo.videocall.module.video_call.view

import android.util.Range
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.xiaojinzi.support.bean.StringItemDto

@Keep
data class VideoCallBeautyActionItemVO constructor(
    val key: String? = null,
    val name: StringItemDto,
    val isSelect: Boolean = false,
    @DrawableRes val icon: Int,
    val valueRange: Range<Float>? = null,
    val value: Float? = null,
) {
    /**
     * Only the key decides: null or empty means not adjustable, whatever value holds.
     */
    fun isAdjustable(): Boolean {
        return !key.isNullOrEmpty()
    }
}
