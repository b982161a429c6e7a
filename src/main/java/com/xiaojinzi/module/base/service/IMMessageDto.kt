package com.xiaojinzi.module.base.service

import androidx.annotation.Keep
import app.service.SendStatus

/**
 * 消息的实体
 */
@Keep
sealed class IMMessageDto constructor(

    // 消息状态
    open val state: SendStatus,
    // 发消息的时间戳
    open val time: Long,
    open val isSelf: Boolean,
    open val faceUrl: String?,
    // 发送人
    open val sender: String,
    // 接收人
    open val targetUserId: String?,

    open val isSelfRead: Boolean,
    open val isTargetRead: Boolean

) {

    /**
     * 拷贝自身的实例, [isTargetRead]: 是否已经被监听者读取了
     */
    abstract fun copySelf(isTargetRead: Boolean = this.isTargetRead): IMMessageDto

}
