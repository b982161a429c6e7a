/*
 * Media width and height as plain integers, both required.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep

@Keep
data class StateMediaArgumentRes(
    val width: Int,
    val height: Int
)
