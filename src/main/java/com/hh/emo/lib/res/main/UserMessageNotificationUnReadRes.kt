package com.hh.emo.lib.res.main

import androidx.annotation.Keep

/**
 * Kept so shrinking leaves the unread field name intact.
 */
@Keep
data class UserMessageNotificationUnReadRes(
    val unread: Int,
)
