/*
 * Plain text chat message: a data-class case of the sealed IMMessageDto with a required content
 * string. Its targetUserId is narrowed to non-null, while the base property is nullable.
 */
package com.xiaojinzi.module.base.service

import androidx.annotation.Keep
import app.service.SendStatus

/**
 * 文本类型的消息
 */
@Keep
data class IMTextMessageDto constructor(

    override val state: SendStatus,
    override val time: Long,
    override val isSelf: Boolean,
    override val faceUrl: String?,
    override val sender: String, // UserId
    override val targetUserId: String, // UserId
    override val isSelfRead: Boolean,
    override val isTargetRead: Boolean,
    // 消息内容
    val content: String

) : IMMessageDto(
    state,
    time,
    isSelf,
    faceUrl,
    sender,
    targetUserId,
    isSelfRead,
    isTargetRead
) {

    /**
     * The override takes the base default isTargetRead = this.isTargetRead, so calling copySelf()
     * with no argument returns an equal copy.
     */
    override fun copySelf(isTargetRead: Boolean): IMMessageDto = copy(isTargetRead = isTargetRead)

}
