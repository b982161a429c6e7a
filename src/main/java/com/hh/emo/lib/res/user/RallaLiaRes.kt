/*
 * Carries a single id string; @Keep stops code shrinking from removing or renaming it.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class RallaLiaRes (
    val id: String,
)
