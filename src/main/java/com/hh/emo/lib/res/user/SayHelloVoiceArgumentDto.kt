/*
 * Holds a single required whole-number time for a voice greeting argument.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class SayHelloVoiceArgumentDto(
    val time: Int
)
