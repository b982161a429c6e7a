/*
 * One gift entry with its id, image, name and count.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class UserGiftItemDto(
    val id: String,
    val image: String,
    val name: String,
    val count: Int
)
