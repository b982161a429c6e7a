/*
 * Describes one video chat message: the shared sender, time, send status and read fields go up to
 * IMMessageDto, while the cover and video addresses and the optional width and height stay here.
 */
package com.xiaojinzi.module.base.service

import androidx.annotation.Keep
import app.service.SendStatus

@Keep
data class IMVideoMessageDto(

    override val state: SendStatus,

    override val time: Long,

    override val isSelf: Boolean,

    /**
     * 头像
     */
    override val faceUrl: String?,

    /**
     * 发送者
     */
    override val sender: String,

    /**
     * 目标用户的id
     */
    override val targetUserId: String,

    /**
     * 自己是否阅读了
     */
    override val isSelfRead: Boolean,

    /**
     * 对方是否阅读了
     */
    override val isTargetRead: Boolean,

    /**
     * 封面的地址
     */
    val coverUrl: String,

    /**
     * 视频链接
     */
    val url: String,

    /**
     * 宽度
     */
    val width: Int?,

    /**
     * 高度
     */
    val height: Int?

) : IMMessageDto(
    state = state,
    time = time,
    isSelf = isSelf,
    faceUrl = faceUrl,
    sender = sender,
    targetUserId = targetUserId,
    isSelfRead = isSelfRead,
    isTargetRead = isTargetRead,
) {

    /**
     * Built with the data-class copy, so only isTargetRead changes while state, isSelfRead and the
     * video fields carry over; for example, a read receipt turns false into true.
     */
    override fun copySelf(targetRead: Boolean): IMMessageDto {
        return this.copy(
            isTargetRead = targetRead,
        )
    }

}
