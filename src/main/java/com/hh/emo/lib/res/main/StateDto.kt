/*
 * Holds one state entry: its id, review status, text, timestamp, author and media list, with the
 * accepted status strings as constants.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep
import com.hh.emo.lib.res.user.UserInfoResDto

@Keep
data class StateDto(
    val id: String,
    val state: String?, // 状态值，取值为：wait_audit（待审核）、succeed（已通过）、refused（已拒绝）；
    val content: String?,
    val time: Long,
    val userInfo: UserInfoResDto,
    val mediaList: List<StateMediaResDto>
) {

    /**
     * The nullable state field is expected to hold one of these three values.
     */
    companion object {
        /**
         * 审核状态，待审核
         */
        const val STATE_WAIT_AUDIT = "wait_audit"

        /**
         * 审核状态，已通过
         */
        const val STATE_SUCCEED = "succeed"

        /**
         * 审核状态，已拒绝
         */
        const val STATE_REFUSED = "refused"
    }
}
