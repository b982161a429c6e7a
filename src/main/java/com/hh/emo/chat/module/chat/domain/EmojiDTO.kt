/*
 * Pairs an emoji name with an Int image value, kept by @Keep.
 */
package com.hh.emo.chat.module.chat.domain

import androidx.annotation.Keep

@Keep
data class EmojiDTO(
    val name: String,
    val imageRsd: Int
)
