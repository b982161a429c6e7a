/*
 * Cover image data with camelCase names and nullable values, matching UserCoverRes field by field.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class UserCoverResDto(
    val imageUrl: String?,
    val state: String?,
    val createdAt: Long?
) {
    /**
     * Named string values for a cover's state.
     */
    companion object {
        const val STATE_SUCCEED = "succeed"
        const val STATE_WAIT_CHECK = "wait_check"
        const val STATE_REFUSED = "refused"
    }
}
