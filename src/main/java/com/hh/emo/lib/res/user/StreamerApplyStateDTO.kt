/*
 * Holds a streamer application state string; the companion names four such values, from not
 * applied to refused.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class StreamerApplyStateDTO(
    val state: String
) {
    companion object {
        const val STATE_NOT_APPLIED = "not_applied"
        const val STATE_WAIT_AUDIT = "wait_audit"
        const val STATE_SUCCEED = "succeed"
        const val STATE_REFUSED = "refused"
    }
}
