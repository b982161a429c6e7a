/*
 * Holds one help entry: an id, a question and its answer.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep

@Keep
data class HelpItemRes(
    val id: String,
    val question: String,
    val answer: String,
)
