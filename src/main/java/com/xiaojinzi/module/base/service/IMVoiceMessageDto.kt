/*
 * Describes one voice chat message: the shared sender, time, send status and read fields go up to
 * IMMessageDto, while the audio address and an optional duration stay here.
 */
package com.xiaojinzi.module.base.service

import androidx.annotation.Keep
import app.service.SendStatus

@Keep
data class IMVoiceMessageDto(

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
     * 音频的链接
     */
    val url: String,

    /**
     * 音频的时长
     */
    val duration: Int?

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
     * Returns a data-class copy in which only isTargetRead differs, so url, duration and send
     * state carry over unchanged.
     */
    override fun copySelf(targetRead: Boolean): IMMessageDto {
        return this.copy(
            isTargetRead = targetRead
        )
    }

}
