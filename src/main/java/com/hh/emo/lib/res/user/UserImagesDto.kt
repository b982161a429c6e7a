/*
 * Image entry pairing an id with a non-null storage string.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class UserImagesDto(
    val id: String,
    val storage: String
)
