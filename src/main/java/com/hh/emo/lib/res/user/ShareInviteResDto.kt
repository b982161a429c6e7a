/*
 * Same count and profit pair as ShareInviteRes, in a separate type.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class ShareInviteResDto(
    val count: Int,
    val profit: Float
) {
}
