/*
 * Draws the Message tab's two kinds of row and gives the raw tab fixed entry points that take an
 * explicit Composer. Calls go from CommonUseCaseViews to MessageItems, which hands them to two
 * ComposableCall values. Those values name, by string, this file's JVM class and the composables
 * MessageEntryItem and MessageConversationItem. The JvmName here fixes that class name to
 * MessageItemsKt, so renaming it or either composable must be matched in those strings.
 */
@file:JvmName("MessageItemsKt")

package app.message.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.util2.formatShortDateTime
import coil.compose.AsyncImage
import com.hh.emo.home.module.message.view.MessageConversationVo
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.contentWithContext
import g0.ComposableCall

/**
 * The Message tab's rows, as the raw tab (MessageHomeScreen) calls them with its composer: an
 * entry (icon over label) and a conversation (avatar, name, last message, time, unread count).
 */
object MessageItems {

    /**
     * Each value is built once, when the object loads, from the class name, the function name, the
     * Modifier class and a number; the conversation value below has the same shape.
     */
    private val entry = ComposableCall("app.message.ui.MessageItemsKt", "MessageEntryItem", Modifier::class.java, 6)

    private val conversation = ComposableCall("app.message.ui.MessageItemsKt", "MessageConversationItem", Modifier::class.java, 4)

    /**
     * The changed and defaults flags are accepted to match the callers' signature but are not
     * passed on; each call gets 0 after the composer.
     */
    fun entryRow(modifier: Modifier, icon: Int, label: StringItemDto, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        entry.call(modifier, icon, label, onClick, composer, 0)
    }

    fun conversationRow(modifier: Modifier, conversation: MessageConversationVo, composer: Composer, changed: Int, defaults: Int) {
        this.conversation.call(modifier, conversation, composer, 0)
    }
}

/** The same rows under the names their restart lambdas (StringItemWidget, ConversationItemWidget) call. */
object CommonUseCaseViews {

    /**
     * Both functions only forward every argument, unchanged, to MessageItems.
     */
    fun StringItem(modifier: Modifier, icon: Int, label: StringItemDto, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        MessageItems.entryRow(modifier, icon, label, onClick, composer, changed, defaults)

    fun MessageConversation(modifier: Modifier, conversation: MessageConversationVo, composer: Composer, changed: Int, defaults: Int) =
        MessageItems.conversationRow(modifier, conversation, composer, changed, defaults)
}

/** An entry of the tab: its icon over its label, tapped to [onClick]. */
@Composable
fun MessageEntryItem(modifier: Modifier, icon: Int, label: StringItemDto, onClick: () -> Unit) {
    // The click covers the whole column, icon and label together.
    Column(
        modifier = modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(48.dp))
        Spacer(modifier = Modifier.height(6.dp))
        // The label is turned into text with the current context, so it can hold either raw text
        // or a string resource.
        Text(text = label.contentWithContext(LocalContext.current), style = MaterialTheme.typography.caption)
    }
}

/** A conversation: the other user's avatar and name, the last message, its time and the unread count. */
@Composable
fun MessageConversationItem(modifier: Modifier, conversation: MessageConversationVo) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The image is clipped to a circle before the grey background, so a grey disc shows behind
        // the image and stays visible while nothing is drawn.
        AsyncImage(
            model = conversation.userIcon,
            contentDescription = null,
            modifier = Modifier.size(48.dp).clip(CircleShape).background(Color.LightGray),
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Weight 1f gives the name and the message all the width the time column does not need;
        // each is cut to one line with an ellipsis.
        Column(modifier = Modifier.weight(1f)) {
            // The name falls back to the user id when it is null, and to empty text when both are
            // null.
            Text(
                text = conversation.name ?: conversation.userId.orEmpty(),
                style = MaterialTheme.typography.subtitle1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = conversation.lastMessage.orEmpty(),
                style = MaterialTheme.typography.body2.copy(color = Color.Gray),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(text = conversation.time.formatShortDateTime(), style = MaterialTheme.typography.caption)
            // The badge shows only for a count above zero; a count of 0 hides it.
            if (conversation.unreadMessageCount > 0) {
                // Modifier order matters here: the top 4dp lies outside the red pill, while the
                // 6dp and 1dp padding lie inside it, around the number.
                Box(
                    modifier = Modifier.padding(top = 4.dp).clip(CircleShape).background(Color.Red)
                        .padding(horizontal = 6.dp, vertical = 1.dp),
                ) {
                    Text(
                        text = conversation.unreadMessageCount.toString(),
                        style = MaterialTheme.typography.caption.copy(color = Color.White),
                    )
                }
            }
        }
    }
}
