/*
 * Sealed base of share items; every instance gets a fresh uid from generateUid(), while subclasses
 * override the icon and name ids.
 */
package com.xiaojinzi.module.share.module.share.domain

import androidx.annotation.Keep
import com.xiaojinzi.support.ktx.generateUid

@Keep
sealed class ShareItemDto(
    val uid: String = generateUid(),
    open val iconRsd: Int,
    open val nameRsd: Int,
)
