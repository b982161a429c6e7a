/*
 * Wraps an image message DTO with an optional width and height. As a ViewSizeProvider it passes
 * itself to ViewSizes, which derives its aspect ratio and on-screen size.
 */
package com.hh.emo.chat.module.chat.view

import androidx.annotation.Keep
import chat.domain.ViewSizeProvider
import chat.domain.ViewSizes
import com.hh.emo.lib.res.chat.ChatMessageImageItemDto

@Keep
data class ChatImageMessageVo(
    override val isMine: Boolean,
    override val isRead: Boolean,
    override val faceUrl: String?,
    override val time: Long,
    val core: ChatMessageImageItemDto,
    override val width: Int?,
    override val height: Int?
) : ChatMessageVo(isMine, isRead, faceUrl, time), ViewSizeProvider {

    /**
     * Recomputed on every read, not cached.
     */
    override val aspectRatio: Float
        get() = ViewSizes.aspectRatioOf(this)

    override val viewSize
        get() = ViewSizes.viewSizeFor(this)

}
