/*
 * Holds one home list user entry.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep
import com.hh.emo.lib.res.user.UserInfoVipResDto

@Keep
data class HomeItemDto(
    val userId: String,
    val nickname: String?,
    val photo: String?,
    val state: String?,
    val videoPrice: Float?,
    val location: String?,
    val isVip: Boolean,
    val vipInfo: UserInfoVipResDto?,
) {
    /**
     * True only if isVip holds and vipInfo's state equals active; a null vipInfo gives false.
     */
    fun isRealVip(): Boolean {
        return isVip && vipInfo?.state == "active"
    }
}
