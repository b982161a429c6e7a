/*
 * Turns a flow of conversation DTO lists into a flow of display objects for the message list.
 * Collecting the outer flow collects the upstream through a ConversationListCollector, which
 * filters and maps each emitted list and passes the result on. The work therefore runs lazily,
 * once per upstream emission. Whether conversations from other users, their unread counts and
 * their previews appear depends on the canIrregularity flag of the AppEnvConfig service, which is
 * looked up again for each element.
 */
package app.message.ui

import chat.toChatItem
import com.hh.emo.home.module.message.view.MessageConversationVo
import com.hh.emo.lib.res.chat.ChatMessageGiftItemDto
import com.hh.emo.lib.res.chat.ChatMessageImageItemDto
import com.hh.emo.lib.res.chat.ChatMessageStringItemDto
import com.hh.emo.lib.res.chat.ChatMessageVideoCallItemDto
import com.hh.emo.lib.res.chat.ChatMessageVideoItemDto
import com.hh.emo.lib.res.chat.ChatMessageVoiceItemDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.service.IMConversationDto
import app.service2.AppEnvConfig
import app.service.SendStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.util2.formatDuration

class ConversationFlowMapper(
    private val upstream: Flow<List<IMConversationDto>>
) : Flow<List<MessageConversationVo>> {
    override suspend fun collect(collector: FlowCollector<List<MessageConversationVo>>) {
        upstream.collect(ConversationListCollector(collector))
    }

    class ConversationListCollector(
        private val downstream: FlowCollector<List<MessageConversationVo>>
    ) : FlowCollector<List<IMConversationDto>> {
        override suspend fun emit(value: List<IMConversationDto>) {
            // A conversation is kept only if its last message is self-sent or canIrregularity is
            // true. A null lastMessage therefore drops the conversation unless the flag is set.
            val list = value.filter {
                it.lastMessage?.isSelf == true || ServiceManager.requiredGet(AppEnvConfig::class.java).canIrregularity
            }.map {
                // The unread count becomes 0 when the flag is off. The preview is null when there
                // is no last message, when the message is not self-sent and the flag is off, or
                // when its state is anything but SendSuccess.
                MessageConversationVo(
                    it.conversationID,
                    it.time,
                    it.userId,
                    it.userIcon,
                    it.name,
                    if (ServiceManager.requiredGet(AppEnvConfig::class.java).canIrregularity) it.unreadMessageCount else 0,
                    it.lastMessage?.takeIf { msg -> msg.isSelf || ServiceManager.requiredGet(AppEnvConfig::class.java).canIrregularity }?.let { msg ->
                        if (msg.state == SendStatus.SendSuccess) {
                            // Text messages show their own text and the other listed types get
                            // fixed bracketed labels. Any unlisted type yields null.
                            when (val item = msg.toChatItem()) {
                                is ChatMessageStringItemDto -> item.message
                                is ChatMessageImageItemDto -> "[图片]"
                                is ChatMessageVideoItemDto -> "[视频]"
                                is ChatMessageVoiceItemDto -> "[语音]"
                                is ChatMessageVideoCallItemDto -> item.videoCallMessage.run {
                                    // Only types 2, 4, 5 and 6 get a label; any other type yields
                                    // an empty string, not null.
                                    when (type) {
                                        2 -> "[视频通话: 已取消]"
                                        4 -> "[视频通话: 已拒绝]"
                                        5 -> "[视频通话: 繁忙]"
                                        6 -> "[视频通话 ${formatDuration(time)}]"
                                        else -> ""
                                    }
                                }
                                is ChatMessageGiftItemDto -> "[礼物]"
                                else -> null
                            }
                        } else {
                            null
                        }
                    }
                )
            }
            // One list goes downstream for each upstream list, even if filtering left it empty.
            downstream.emit(list)
        }
    }
}
