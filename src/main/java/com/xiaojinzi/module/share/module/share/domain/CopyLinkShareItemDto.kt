/*
 * Share item holding only icon and name resource ids; ShareItemDto gives it a generated uid.
 */
package com.xiaojinzi.module.share.module.share.domain

import androidx.annotation.Keep

@Keep
data class CopyLinkShareItemDto(
    override val iconRsd: Int,
    override val nameRsd: Int,
): ShareItemDto(
    iconRsd = iconRsd,
    nameRsd = nameRsd,
)
