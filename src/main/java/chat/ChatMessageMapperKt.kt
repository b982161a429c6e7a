/*
 * Converts IM message DTOs into chat list items. The item type is chosen by the runtime class of
 * the message, and sender, time, self flag, read flag and face URL are copied into the item.
 * Custom messages have their content parsed into a video-call or gift payload first. Messages that
 * are filtered out, unsupported or fail to parse become the shared TimeDivider.instance instead of
 * null, so the function's result is never null.
 */
package chat

import com.hh.emo.lib.res.chat.ChatMessageGiftItemDto
import com.hh.emo.lib.res.chat.ChatMessageImageItemDto
import com.hh.emo.lib.res.chat.ChatMessageStringItemDto
import com.hh.emo.lib.res.chat.ChatMessageVideoCallItemDto
import com.hh.emo.lib.res.chat.ChatMessageVideoItemDto
import com.hh.emo.lib.res.chat.ChatMessageVoiceItemDto
import com.hh.emo.lib.res.chat.EmoChatCustomMessageDto
import com.hh.emo.lib.res.chat.EmoGiftMessageDto
import com.hh.emo.lib.res.chat.EmoVideoCallMessageDto
import com.xiaojinzi.module.base.service.IMCustomMessageDto
import com.xiaojinzi.module.base.service.IMImageMessageDto
import com.xiaojinzi.module.base.service.IMMessageDto
import com.xiaojinzi.module.base.service.IMTextMessageDto
import com.xiaojinzi.module.base.service.IMVideoMessageDto
import com.xiaojinzi.module.base.service.IMVoiceMessageDto
import com.xiaojinzi.support.ktx.StringUtils
import app.chat.item.ChatItem
import app.chat.item.TimeDivider
import parser.MessageContentParser

// Video call message types that are not shown as chat items
val videoCallTypes = listOf(1, 3)

/**
 * The `is` checks run in order. A message that matches none of the listed classes falls through to
 * TimeDivider.instance at the end.
 */
fun IMMessageDto.toChatItem(): ChatItem {
    return if (this is IMTextMessageDto) {
        // Only text items get a uid, and StringUtils.getUUID32() is called anew on each mapping.
        // Mapping the same message twice therefore creates two items with separately generated
        // uids.
        ChatMessageStringItemDto(
            uid = StringUtils.getUUID32(),
            message = content,
            sender = sender,
            time = time,
            isSelf = isSelf,
            isRead = isTargetRead,
            faceUrl = faceUrl
        )

    } else if (this is IMImageMessageDto) {
        // Width and height are copied from the message so the item keeps the source image's
        // dimensions.
        ChatMessageImageItemDto(
            url = url,
            sender = sender,
            time = time,
            isSelf = isSelf,
            isRead = isTargetRead,
            faceUrl = faceUrl,
            width = width,
            height = height
        )
    } else if (this is IMVideoMessageDto) {
        // Video items also carry coverUrl as well as the video url and size.
        ChatMessageVideoItemDto(
            url = url,
            coverUrl = coverUrl,
            sender = sender,
            time = time,
            isSelf = isSelf,
            isRead = isTargetRead,
            faceUrl = faceUrl,
            width = width,
            height = height
        )
    } else if (this is IMVoiceMessageDto) {
        // Voice items carry the message's duration unchanged.
        ChatMessageVoiceItemDto(
            url = url,
            sender = sender,
            time = time,
            isSelf = isSelf,
            isRead = isTargetRead,
            faceUrl = faceUrl,
            duration = duration
        )
    } else if (this is IMCustomMessageDto) {
        // Any exception thrown while parsing or building the custom item is caught below and turns
        // into TimeDivider.instance.
        try {
            // If parse returns null, the `return` exits the whole function with
            // TimeDivider.instance, not just this branch.
            val customDto: EmoChatCustomMessageDto =
                MessageContentParser.parse(this.content) ?: return TimeDivider.instance
            if (customDto is EmoVideoCallMessageDto) {
                // videoCallTypes holds 1 and 3. For example, type 3 maps to TimeDivider.instance,
                // while type 2 maps to a video call item.
                if (videoCallTypes.contains(customDto.type)) {
                    TimeDivider.instance
                } else {
                    ChatMessageVideoCallItemDto(
                        sender = sender,
                        time = time,
                        isSelf = isSelf,
                        isRead = isTargetRead,
                        faceUrl = faceUrl,
                        videoCallMessage = customDto
                    )
                }
            } else if (customDto is EmoGiftMessageDto) {
                // Only effectType == 1 produces a gift item; any other value, such as 0, maps to
                // TimeDivider.instance.
                if (customDto.effectType == 1) {
                    ChatMessageGiftItemDto(
                        sender = sender,
                        time = time,
                        isSelf = isSelf,
                        isRead = isTargetRead,
                        faceUrl = faceUrl,
                        giftMessage = customDto
                    )
                } else {
                    TimeDivider.instance
                }
            } else {
                // Parsed custom payloads of any other class are not shown as items.
                TimeDivider.instance
            }
        } catch (exception: Exception) {
            TimeDivider.instance
        }
    } else {
        TimeDivider.instance
    }
}
