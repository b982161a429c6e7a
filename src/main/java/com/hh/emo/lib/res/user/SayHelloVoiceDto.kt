/*
 * Describes a voice greeting by id, audio url and optional duration, with named values for its
 * nullable state.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class SayHelloVoiceDto(
    val id: String,
    val state: String?,
    val url: String,
    val duration: Long?
) {
    companion object {
        const val STATE_WAIT_AUDIT = "wait_audit"
        const val STATE_SUCCEED = "succeed"
        const val STATE_REFUSED = "refused"
        const val STATE_ALL = "all"
    }
}
