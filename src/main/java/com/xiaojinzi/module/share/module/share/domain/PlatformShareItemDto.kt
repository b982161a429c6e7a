/*
 * Share item that adds a platform string to the icon and name resource ids passed to ShareItemDto.
 */
package com.xiaojinzi.module.share.module.share.domain

import androidx.annotation.Keep

@Keep
data class PlatformShareItemDto(
    override val iconRsd: Int,
    override val nameRsd: Int,
    val platform: String,
): ShareItemDto(
    iconRsd = iconRsd,
    nameRsd = nameRsd,
)
