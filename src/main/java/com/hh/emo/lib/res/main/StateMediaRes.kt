/*
 * Media entry whose storage, type and optional argument are all plain strings.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep

@Keep
data class StateMediaRes(
    val storage: String,
    val type: String,
    val argument: String?
)
