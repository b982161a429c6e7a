/*
 * Totals invites as a count and a profit stored as Float.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class ShareInviteRes(
    val count: Int,
    val profit: Float
) {
}
