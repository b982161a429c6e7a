package chatitem

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.hh.emo.chat.module.chat.view.ChatGiftMessageVo
import com.hh.emo.chat.module.chat.view.ChatImageMessageVo
import com.hh.emo.chat.module.chat.view.ChatStringMessageVo
import com.hh.emo.chat.module.chat.view.ChatVideoCallMessageVo
import com.hh.emo.chat.module.chat.view.ChatVideoMessageVo
import com.hh.emo.chat.module.chat.view.ChatVoiceMessageVo
import com.hh.emo.lib.res.user.UserInfoResDto
import g0.ComposableCall

// The chat's message bubbles as the message item calls them (with its Composer): each is the
// bubble of chat/bubble/ChatMessageViews.kt for its type, mine on the end side and the other
// side's on the start. The ids and avatars come in the bubbles' order: the other side's id, my id,
// the other side's avatar, my avatar.

private const val VIEWS = "chat.bubble.ChatMessageViewsKt"

private val textRow = ComposableCall(VIEWS, "TextMessageRow", Modifier::class.java, 10)
private val imageRow = ComposableCall(VIEWS, "ImageMessage", Modifier::class.java, 9)
private val videoRow = ComposableCall(VIEWS, "VideoMessageRow", Modifier::class.java, 9)
private val voiceRow = ComposableCall(VIEWS, "VoiceMessageRow", Modifier::class.java, 9)
private val videoCallRow = ComposableCall(VIEWS, "VideoCallMessageRow", Modifier::class.java, 10)
private val giftRow = ComposableCall(VIEWS, "GiftMessage", Modifier::class.java, 9)

/** A text message, its emojis drawn inline ([emojiMap]). */
fun ChatStringMessageItem(
    modifier: Modifier, message: ChatStringMessageVo, otherId: String?, myId: String?, otherAvatar: String?, myAvatar: String?,
    emojiMap: Map<String, InlineTextContent>, composer: Composer, changed: Int, default: Int,
) {
    textRow.call(modifier, message, otherId, myId, otherAvatar, myAvatar, emojiMap, composer, changed, default)
}

/** An image message. */
fun ChatImageMessageItem(
    modifier: Modifier, message: ChatImageMessageVo, otherId: String?, myId: String?, otherAvatar: String?, myAvatar: String?,
    composer: Composer, changed: Int, default: Int,
) {
    imageRow.call(modifier, message, otherId, myId, otherAvatar, myAvatar, composer, changed, default)
}

/** A video message. */
fun ChatVideoMessageItem(
    modifier: Modifier, message: ChatVideoMessageVo, otherId: String?, myId: String?, otherAvatar: String?, myAvatar: String?,
    composer: Composer, changed: Int, default: Int,
) {
    videoRow.call(modifier, message, otherId, myId, otherAvatar, myAvatar, composer, changed, default)
}

/** A voice message. */
fun ChatVoiceMessageItem(
    modifier: Modifier, message: ChatVoiceMessageVo, otherId: String?, myId: String?, otherAvatar: String?, myAvatar: String?,
    composer: Composer, changed: Int, default: Int,
) {
    voiceRow.call(modifier, message, otherId, myId, otherAvatar, myAvatar, composer, changed, default)
}

/** The record of a video call, with the signed-in user's info. */
fun ChatVideoCallMessageItem(
    modifier: Modifier, message: ChatVideoCallMessageVo, user: UserInfoResDto?, otherId: String?, myId: String?,
    otherAvatar: String?, myAvatar: String?, composer: Composer, changed: Int, default: Int,
) {
    videoCallRow.call(modifier, message, user, otherId, myId, otherAvatar, myAvatar, composer, changed, default)
}

/** A gift message. */
fun ChatGiftMessageItem(
    modifier: Modifier, message: ChatGiftMessageVo, otherId: String?, myId: String?, otherAvatar: String?, myAvatar: String?,
    composer: Composer, changed: Int, default: Int,
) {
    giftRow.call(modifier, message, otherId, myId, otherAvatar, myAvatar, composer, changed, default)
}
