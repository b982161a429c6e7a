/*
 * Both times and card may be null, but a Card that is present always carries a non-null times.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class VideoCardInfoRes (
    val times : Int?,
    val card : Card?,
) {
    @Keep
    data class Card(
        val times : Int
    )
}
