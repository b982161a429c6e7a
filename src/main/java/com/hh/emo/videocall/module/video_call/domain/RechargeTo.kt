/*
 * Enumerates two recharge choices and carries no behavior.
 */
package com.hh.emo.videocall.module.video_call.domain

import androidx.annotation.Keep

/**
 * 充值的方式
 */
@Keep
enum class RechargeTo {
    //去充值
    Recharge,

    Recharge1,
}
