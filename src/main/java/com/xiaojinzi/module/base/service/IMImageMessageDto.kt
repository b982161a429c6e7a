/*
 * Image chat message: a data-class case of the sealed IMMessageDto that passes every shared field
 * to the base and adds a required url with nullable width and height.
 */
package com.xiaojinzi.module.base.service

import androidx.annotation.Keep
import app.service.SendStatus

/**
 * 图片的消息
 */
@Keep
data class IMImageMessageDto constructor(
    override val state: SendStatus,
    override val time: Long,
    override val isSelf: Boolean,
    override val faceUrl: String?,
    override val sender: String,
    override val targetUserId: String,

    override val isSelfRead: Boolean,
    override val isTargetRead: Boolean,

    // 消息内容
    val url: String,
    // 宽
    val width: Int?,
    // 高
    val height: Int?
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
     * Implements the base copySelf by changing only the read flag, so url, width, height and send
     * state stay the same in the new instance.
     */
    override fun copySelf(isTargetRead: Boolean): IMMessageDto = copy(isTargetRead = isTargetRead)

}
