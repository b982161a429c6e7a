/*
 * Holds a greeting record whose content may carry an optional voice argument.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class SayHelloRes(
    val id: String,
    val type: String,
    val state: String?,
    val content: String,
    val argument: SayHelloVoiceArgumentRes? = null
)
