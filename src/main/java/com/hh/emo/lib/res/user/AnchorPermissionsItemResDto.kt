/*
 * Holds one anchor permission entry, with the same fields as AnchorPermissionsItemRes.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class AnchorPermissionsItemResDto(
        val name: String?,
        val logo: String?,
        val code: String,
        val description: String?
) {
    /**
     * Known values for code, to compare against an entry's code; for example, CODE_ROB_ORDER holds
     * accept_video_chat_match.
     */
    companion object {
        const val CODE_VIEW_USER_BALANCE = "view_user_balance"
        const val CODE_AUTO_SEND_MESSAGE = "auto_send_message"
        const val CODE_ONE_CLICK_SAY_HELLO = "one_click_say_hello"
        const val CODE_ROB_ORDER = "accept_video_chat_match"
        const val CODE_TOP = "top"
    }
}
