package chat

import com.hh.emo.lib.res.chat.EmoChatCustomMessageDto
import parser.MessageContentParser

/** The app's custom message this IM content holds, or null for any other content. */
fun String?.toEmoChatCustomMessageDto(): EmoChatCustomMessageDto? = MessageContentParser.parse(this)
