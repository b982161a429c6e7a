package com.xiaojinzi.module.base.service

import androidx.annotation.Keep

/**
 * 发送消息的实体
 */
@Keep
data class IMInviteDto constructor(

    /**
     * 邀请人
     */
    val inviter: String,

    /**
     * 被邀请人
     */
    val invitee: String,

    /**
     * 消息内容
     */
    val data: String

)
