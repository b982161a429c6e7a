/*
 * Custom chat message: a data-class case of the sealed IMMessageDto that passes every shared field
 * up to the base constructor and adds a nullable content string.
 */
package com.xiaojinzi.module.base.service

import androidx.annotation.Keep
import app.service.SendStatus

/**
 * 自定义的消息
 */
@Keep
data class IMCustomMessageDto constructor(
    override val state: SendStatus,
    override val time: Long,
    override val isSelf: Boolean,
    override val faceUrl: String?,
    override val sender: String,
    override val targetUserId: String,
    override val isSelfRead: Boolean,
    override val isTargetRead: Boolean,
    val content: String?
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
     * The data-class copy changes only isTargetRead, so content and every other field carry over
     * unchanged.
     */
    override fun copySelf(isTargetRead: Boolean): IMMessageDto = copy(isTargetRead = isTargetRead)

}
