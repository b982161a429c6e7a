/*
 * Media dimensions where either value may be missing.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep

@Keep
data class StateMediaArgumentResDto(
    val width: Int? = null,
    val height: Int? = null
) {
    /**
     * Width over height, e.g. 1920 and 1080 give about 1.78; it is 1 when either value is null.
     */
    val aspectRatio: Float
        get() = if (width != null && height != null) {
            width.toFloat() / height.toFloat()
        } else {
            1f
        }
}
