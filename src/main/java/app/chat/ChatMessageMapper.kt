/*
 * Turns a list of chat message DTOs into display VOs and keeps the input order. Text messages are
 * split into plain-text and bracketed fragments, then rebuilt as an AnnotatedString in which
 * registered emoji become inline-content placeholders; the fragments and the styled text both go
 * into ChatStringMessageVo. Image, video and voice VOs keep the DTO plus its size, or its url and
 * duration. Video call and gift VOs carry only the nested message object. Unknown DTO types map to
 * null, which filterIsInstance drops, so the result can be shorter than the input.
 */
package app.chat

import app.chat.item.ChatMessage as ChatMessageItemDto
import com.hh.emo.chat.module.chat.view.ChatGiftMessageVo
import com.hh.emo.chat.module.chat.view.ChatImageMessageVo
import com.hh.emo.chat.module.chat.view.ChatMessageContentFragmentVO
import com.hh.emo.chat.module.chat.view.ChatMessageEmojiFragmentVO
import com.hh.emo.chat.module.chat.view.ChatMessageFragmentVO
import com.hh.emo.chat.module.chat.view.ChatMessageVo
import com.hh.emo.chat.module.chat.view.ChatStringMessageVo
import com.hh.emo.chat.module.chat.view.ChatVideoCallMessageVo
import com.hh.emo.chat.module.chat.view.ChatVideoMessageVo
import com.hh.emo.chat.module.chat.view.ChatVoiceMessageVo
import com.hh.emo.lib.res.chat.ChatMessageGiftItemDto
import com.hh.emo.lib.res.chat.ChatMessageImageItemDto
import com.hh.emo.lib.res.chat.ChatMessageStringItemDto
import com.hh.emo.lib.res.chat.ChatMessageVideoCallItemDto
import com.hh.emo.lib.res.chat.ChatMessageVideoItemDto
import com.hh.emo.lib.res.chat.ChatMessageVoiceItemDto
import androidx.compose.ui.text.AnnotatedString
import chat.domain.EmojiProvider
import kotlin.jvm.internal.Lambda

/**
 * 将聊天消息 DTO 列表映射为界面展示用的消息 VO 列表。
 */
object ChatMessageMapper : Lambda<List<ChatMessageVo>>(1), Function1<List<ChatMessageItemDto>, List<ChatMessageVo>> {
    override fun invoke(list: List<ChatMessageItemDto>): List<ChatMessageVo> =
        list.map { item ->
            when (item) {
                is ChatMessageStringItemDto -> {
                    // 第一步：将纯文本消息拆分为文本片段和表情片段
                    val fragments = ArrayList<ChatMessageFragmentVO>()
                    val text = item.message
                    // lastEnd is the index of the last character already put into a fragment; -1
                    // means none yet.
                    var lastEnd = -1
                    // Only the latest '[' is kept. In "[a[b]" the second '[' replaces the first,
                    // which gives the text "[a" and the emoji "[b]".
                    var emOpen: Int? = null

                    // Trace of "hi[smile]x": '[' at 2 sets emOpen, and ']' at 8 adds text "hi" (0
                    // until 2) and emoji "[smile]" (2 until 9), then sets lastEnd to 8. The tail
                    // step then adds "x".
                    text.forEachIndexed { index, ch ->
                        if (ch == '[') {
                            emOpen = index // 记录 [ 位置
                        } else if (ch == ']') {
                            // A ']' with no open '[' only clears emOpen, so it stays inside the
                            // surrounding plain text, as in "a]b".
                            emOpen?.let { start ->
                                // [ 之前尚未收集的文本作为普通文本
                                if (start > ++lastEnd) {
                                    fragments.add(ChatMessageContentFragmentVO(text.substring(lastEnd, start)))
                                }
                                // [...] 整体作为表情片段
                                fragments.add(ChatMessageEmojiFragmentVO(text.substring(start, index + 1)))
                                lastEnd = index
                            }
                            emOpen = null
                        }
                    }
                    // 收集剩余文本
                    if (lastEnd != text.lastIndex) {
                        fragments.add(ChatMessageContentFragmentVO(text.substring(lastEnd + 1)))
                    }

                    // 第二步：构建富文本，已注册的表情以内联内容占位
                    val builder = AnnotatedString.Builder()
                    fragments.forEachIndexed { _, fragment ->
                        if (fragment is ChatMessageEmojiFragmentVO) {
                            if (EmojiProvider.table.emojiByName.containsKey(fragment.emojiKey)) {
                                val emojiKey = fragment.emojiKey
                                builder.pushStringAnnotation("androidx.compose.foundation.text.inlineContent", emojiKey)
                                builder.append("\uFFFD") // Unicode 替换字符作为表情占位
                                builder.pop()
                            } else {
                                // Bracketed text whose key is not in emojiByName is kept as
                                // ordinary text through emojiKey.
                                builder.append(fragment.emojiKey)
                            }
                        } else if (fragment is ChatMessageContentFragmentVO) {
                            builder.append(fragment.content)
                        }
                    }
                    val formattedMessage = builder.toAnnotatedString()

                    ChatStringMessageVo(
                        item.isSelf,
                        item.isRead,
                        item.faceUrl,
                        item.time,
                        item,
                        formattedMessage,
                        fragments
                    )
                }

                is ChatMessageImageItemDto -> {
                    ChatImageMessageVo(
                        item.isSelf,
                        item.isRead,
                        item.faceUrl,
                        item.time,
                        item,
                        item.width,
                        item.height
                    )
                }

                is ChatMessageVideoItemDto -> {
                    ChatVideoMessageVo(
                        item.isSelf,
                        item.isRead,
                        item.faceUrl,
                        item.time,
                        item,
                        item.width,
                        item.height
                    )
                }

                is ChatMessageVoiceItemDto -> {
                    ChatVoiceMessageVo(
                        item.isSelf,
                        item.isRead,
                        item.faceUrl,
                        item.time,
                        item,
                        item.url,
                        item.duration
                    )
                }

                is ChatMessageVideoCallItemDto -> {
                    ChatVideoCallMessageVo(
                        item.isSelf,
                        item.isRead,
                        item.faceUrl,
                        item.time,
                        item.videoCallMessage,
                    )
                }

                is ChatMessageGiftItemDto -> {
                    ChatGiftMessageVo(
                        item.isSelf,
                        item.isRead,
                        item.faceUrl,
                        item.time,
                        item.giftMessage,
                    )
                }

                else -> {
                    // The filterIsInstance below removes this null, so an unmapped DTO disappears
                    // from the output and no exception is raised.
                    null
                }
            }
        }.filterIsInstance<ChatMessageVo>()
}
