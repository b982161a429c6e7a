/*
 * Carries the same three non-null help fields as HelpItemRes.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep

@Keep
data class HelpItemResDto(
    val id: String,
    val question: String,
    val answer: String,
)
