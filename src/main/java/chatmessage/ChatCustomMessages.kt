package chatmessage

import com.hh.emo.lib.res.chat.EmoChatCustomMessageDto
import parser.MessageContentParser

/** The app's custom message (a gift, a call signal, a match order ...) this payload holds, or null ([MessageContentParser]). */
fun String?.toChatCustomMessageDto(): EmoChatCustomMessageDto? = MessageContentParser.parse(this)
