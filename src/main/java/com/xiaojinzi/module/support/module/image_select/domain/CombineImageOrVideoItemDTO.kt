/*
 * Pairs a media item with its optional selection number.
 */
package com.xiaojinzi.module.support.module.image_select.domain

import androidx.annotation.Keep

@Keep
data class CombineImageOrVideoItemDTO(
    val core: ImageOrVideoItemDto,
    val selectNumber: Int?,
) {

    /**
     * Declared in the class body, so equals ignores it; copy() recomputes it.
     */
    val isSelected: Boolean = selectNumber != null

}
