package com.hh.emo.videocall.module.video_call.domain

import androidx.annotation.Keep
import com.xiaojinzi.support.ktx.n_2

/**
 * When no uid is passed, n_2.d() supplies it; every other field may be null.
 */
@Keep
data class GiftAnimInfoDto constructor(
    val uid: String = n_2.d(),
    val userIcon: String?,
    val userName: String?,
    val giftName: String?,
    val giftUrl: String?,
) {
    /** The banner of a gift: the sender's avatar and nickname, the gift's description and picture. */
    constructor(userIcon: String?, nick: String?, desc: String?, gift: String?) : this(
        userIcon = userIcon,
        userName = nick,
        giftName = desc,
        giftUrl = gift,
    )
}
