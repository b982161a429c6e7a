/*
 * Same id and storage pair as UserImagesDto, as its own type.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class UserImagesRes(
    val id: String,
    val storage: String
)
