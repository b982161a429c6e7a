/*
 * Holds the voice argument time, which, unlike the Dto, may be null.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class SayHelloVoiceArgumentRes(
    val time: Int?
) {
}
