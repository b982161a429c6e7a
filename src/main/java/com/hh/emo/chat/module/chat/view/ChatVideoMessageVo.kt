/*
 * Holds one video chat message with optional width and height; as a ViewSizeProvider it passes
 * itself to ViewSizes to derive its aspect ratio and view size.
 */
package com.hh.emo.chat.module.chat.view

import androidx.annotation.Keep
import com.hh.emo.lib.res.chat.ChatMessageVideoItemDto
import chat.domain.ViewSizeProvider
import chat.domain.ViewSizes

@Keep
data class ChatVideoMessageVo(
        override val isMine: Boolean,
        /**
         * 此消息是否已被对方读取
         */
        override val isRead: Boolean,
        override val faceUrl: String?,
        override val time: Long,
        val core: ChatMessageVideoItemDto,
        override val width: Int?,
        override val height: Int?
) : ChatMessageVo(isMine, isRead, faceUrl, time), ViewSizeProvider {
    /**
     * Computed by ViewSizes on each read, and left out of equals because it is declared outside
     * the constructor.
     */
    override val aspectRatio: Float
        get() = ViewSizes.aspectRatioOf(this)
    /**
     * Also computed on each read; its type is inferred from ViewSizes.viewSizeFor.
     */
    override val viewSize
        get() = ViewSizes.viewSizeFor(this)
}
