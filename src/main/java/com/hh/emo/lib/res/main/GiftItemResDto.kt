/*
 * Holds one gift entry; priceForInt defaults to price converted by ScoreConverter unless passed
 * explicitly.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep
import util.ScoreConverter

@Keep
data class GiftItemResDto(
    val id: String,
    val name: String?,
    val image: String,
    val specialEffects: String,
    val price: Float,
    val priceForInt: Int = ScoreConverter.convert(price),
)
