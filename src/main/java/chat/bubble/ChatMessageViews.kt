/*
 * Renders one chat message row for each message kind (gift, image, text, video call, video and
 * voice) in Jetpack Compose. Each entry composable picks a sent (end) or received (start) variant,
 * by item.isMine for most kinds and by comparing the call inviter with the given user for video
 * calls. Each variant passes its bubble content to ChatMessageEndItemView or
 * ChatMessageStartItemView, which place the timestamp, the clickable avatar and the optional read
 * label around it. Text, call and voice bubbles draw their background through bubbleModifier.
 * Image and video bubbles take their pixel size from the item through ImageBubbleContent. Voice
 * rows read the shared AudioPlayer service to decide which message animates.
 */
package chat.bubble

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.service.AudioPlayer
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.hh.emo.R
import com.hh.emo.chat.module.chat.view.ChatGiftMessageVo
import com.hh.emo.chat.module.chat.view.ChatImageMessageVo
import com.hh.emo.chat.module.chat.view.ChatStringMessageVo
import com.hh.emo.chat.module.chat.view.ChatVideoCallMessageVo
import com.hh.emo.chat.module.chat.view.ChatVideoMessageVo
import com.hh.emo.chat.module.chat.view.ChatVoiceMessageVo
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import ext.noRippleClickable
import widget.NetworkImage as NetImage
import theme.ColorGiftName
import theme.ColorMessageTime
import theme.ColorNickName
import theme.ColorReadState
import theme.ColorTextSecondary
import theme.ColorVideoCallText
import androidx.compose.ui.draw.scale
import chat.domain.ViewSizeProvider as SizeCalculateViewUseCase
import app.util2.formatDuration
import app.util2.formatShortDateTime
import androidx.compose.runtime.getValue

/**
 * smallSpacing is the bubble tail's width and half its height, mediumSpacing is the body's corner
 * radius and inner text padding, and bubbleSpacing is the tail's offset from the bubble top;
 * bubbleModifier and the text bubbles use them this way, so changing one value reshapes every
 * bubble.
 */
val smallSpacing: Dp = Dp(5.0f)
val mediumSpacing: Dp = Dp(8.0f)
val bubbleSpacing: Dp = Dp(6.5f)

/**
 * Sent gift bubble: the nickname is right-aligned above a row holding the gift image at the start
 * and the label plus gift name at the end. nickNameSource and giftNameSource are forwarded as the
 * wrapper's userId and avatarUrl, so they drive the avatar tap and avatar image, not the texts
 * drawn here.
 */
@Composable
fun GiftMessageEndItemView(
    modifier: Modifier = Modifier,
    time: Long,
    nickNameSource: String?,
    giftNameSource: String?,
    item: ChatGiftMessageVo
) {
    val context = LocalContext.current
    ChatMessageEndItemView(
        modifier = modifier,
        time = time,
        isRead = item.isRead,
        userId = nickNameSource,
        avatarUrl = giftNameSource
    ) {
        // Clip and background come after the 6dp end padding, so the surface stops 6dp short of
        // the avatar side, and the inner 8dp padding keeps the texts inside the rounded surface.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 6.dp)
                .clip(MaterialTheme.shapes.medium)
                .background(MaterialTheme.colors.surface)
                .padding(horizontal = 8.dp, vertical = 8.dp)
        ) {
            // orEmpty turns a null nickname into an empty label; the Text is still laid out, so
            // the row keeps its line height.
            Text(
                text = item.core.nickName.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.body1.copy(color = ColorNickName)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                NetImage(
                    modifier = Modifier.size(55.dp),
                    url = item.core.imageUrl
                )
                // A weight of 1 with fill takes all leftover width, which pushes the label and the
                // gift name against the end edge.
                Spacer(modifier = Modifier.weight(1f, true))
                Text(
                    text = stringResource(R.string.res_str_desc82),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = ColorTextSecondary)
                )
                Text(
                    text = item.core.giftName.orEmpty(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = ColorGiftName)
                )
            }
        }
    }
}

/**
 * Chooses the side by item.isMine. The four strings are routed by side: a sent gift uses
 * giftNameSource and sourceText as user id and avatar url, a received one uses nickNameSource and
 * timeSource, so both pairs are needed to cover both sides.
 */
@Composable
fun GiftMessage(
    modifier: Modifier = Modifier,
    item: ChatGiftMessageVo,
    nickNameSource: String?,
    giftNameSource: String?,
    timeSource: String?,
    sourceText: String?
) {
    if (item.isMine) {
        GiftMessageEndItemView(
            modifier = modifier,
            time = item.time,
            nickNameSource = giftNameSource,
            giftNameSource = sourceText,
            item = item
        )
    } else {
        GiftMessageStartItemView(
            modifier = modifier,
            time = item.time,
            nickNameSource = nickNameSource,
            giftNameSource = timeSource,
            item = item
        )
    }
}

/**
 * Received gift bubble, mirroring the sent one: texts at the start, gift image pushed to the end.
 * No read state is passed because ChatMessageStartItemView has none.
 */
@Composable
fun GiftMessageStartItemView(
    modifier: Modifier = Modifier,
    time: Long,
    nickNameSource: String?,
    giftNameSource: String?,
    item: ChatGiftMessageVo
) {
    val context = LocalContext.current
    ChatMessageStartItemView(
        modifier = modifier,
        time = time,
        userId = nickNameSource,
        avatarUrl = giftNameSource
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 6.dp)
                .clip(MaterialTheme.shapes.medium)
                .background(MaterialTheme.colors.surface)
                .padding(horizontal = 8.dp, vertical = 8.dp)
        ) {
            // Unlike the sent variant this Text has no fillMaxWidth, so TextAlign.Center only
            // centers inside its own width and the name sits at the column's start.
            Text(
                text = item.core.nickName.orEmpty(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(color = ColorNickName)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.res_str_desc82),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = ColorTextSecondary)
                )
                Text(
                    text = item.core.giftName.orEmpty(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = ColorGiftName)
                )
                Spacer(modifier = Modifier.weight(1f, true))
                NetImage(
                    modifier = Modifier.size(55.dp),
                    url = item.core.imageUrl
                )
            }
        }
    }
}

/**
 * Pass-through to ChatMessageEndItemView that keeps isRead optional; the lambda is rewrapped so
 * the given content runs in the wrapper's BoxScope.
 */
@Composable
fun ChatImageMessageEndItemView(
    modifier: Modifier = Modifier,
    isRead: Boolean? = null,
    time: Long,
    userId: String?,
    avatarUrl: String?,
    content: @Composable BoxScope.() -> Unit
) {
    ChatMessageEndItemView(
        modifier = modifier,
        time = time,
        isRead = isRead,
        userId = userId,
        avatarUrl = avatarUrl,
        content = { content() }
    )
}

/**
 * Both branches draw the same NetImage of item.core.url, sized by ImageBubbleContent from the item
 * itself passed as its SizeCalculateViewUseCase; only the alignment flag, the wrapper, the routed
 * id and avatar strings and the read state differ, and read state is passed only on the sent side.
 */
@Composable
fun ImageMessage(
    modifier: Modifier = Modifier,
    item: ChatImageMessageVo,
    nickNameSource: String?,
    giftNameSource: String?,
    timeSource: String?,
    sourceText: String?
) {
    val context = LocalContext.current
    if (item.isMine) {
        ChatImageMessageEndItemView(
            modifier = modifier,
            isRead = item.isRead,
            time = item.time,
            userId = giftNameSource,
            avatarUrl = sourceText
        ) {
            ImageBubbleContent(
                isStart = false,
                sizeCalculateViewUseCase = item
            ) { width, height ->
                NetImage(
                    modifier = Modifier
                        .size(width, height)
                        .clip(MaterialTheme.shapes.medium),
                    url = item.core.url
                )
            }
        }
    } else {
        ChatImageMessageStartItemView(
            modifier = modifier,
            time = item.time,
            userId = nickNameSource,
            avatarUrl = timeSource
        ) {
            ImageBubbleContent(
                isStart = true,
                sizeCalculateViewUseCase = item
            ) { width, height ->
                NetImage(
                    modifier = Modifier
                        .size(width, height)
                        .clip(MaterialTheme.shapes.medium),
                    url = item.core.url
                )
            }
        }
    }
}

/**
 * Received-side pass-through to ChatMessageStartItemView, rewrapping the content so it runs in the
 * wrapper's BoxScope.
 */
@Composable
fun ChatImageMessageStartItemView(
    modifier: Modifier = Modifier,
    time: Long,
    userId: String?,
    avatarUrl: String?,
    content: @Composable BoxScope.() -> Unit
) {
    ChatMessageStartItemView(
        modifier = modifier,
        time = time,
        userId = userId,
        avatarUrl = avatarUrl,
        content = { content() }
    )
}

/**
 * Outgoing message layout: time on top, then the bubble and the avatar on the right.
 * The read state is only shown when [isRead] is not null.
 */
@Composable
fun ChatMessageEndItemView(
    modifier: Modifier = Modifier,
    time: Long?,
    isRead: Boolean? = null,
    userId: String?,
    avatarUrl: String?,
    content: @Composable BoxScope.() -> Unit
) {
    val context = LocalContext.current
    Column(modifier = modifier) {
        // time is nullable in this wrapper; when it is null the timestamp and its 12dp gap are
        // skipped, so the bubble row starts at the top of the column.
        if (time != null) {
            Text(
                text = time.formatShortDateTime(),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(
                    color = ColorMessageTime,
                    fontWeight = FontWeight.W400
                )
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // The fixed 60dp spacer reserves a margin on the start side and the weighted row takes
            // the rest, so a long bubble wraps before reaching that edge.
            Spacer(modifier = Modifier.width(60.dp))
            Row(
                modifier = Modifier
                    .weight(1f, true)
                    .wrapContentHeight()
                    .padding(top = 6.dp),
                horizontalArrangement = Arrangement.End
            ) {
                // The label appears only for a non-null isRead, choosing between two strings by
                // its value, and is aligned to the bottom of the row so it sits beside the
                // bubble's lower edge.
                if (isRead != null) {
                    Text(
                        text = stringResource(
                            if (isRead) R.string.res_str_read else R.string.res_str_unread
                        ),
                        modifier = Modifier.align(Alignment.Bottom),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            color = ColorReadState,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400
                        )
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                // This box adds 6dp on top of the row's own 6dp, so the content starts 12dp below
                // the avatar's top; CenterEnd keeps narrow content against the avatar side.
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(top = 6.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    content()
                }
            }
            Spacer(modifier = Modifier.width(4.dp))
            // Tapping the 50dp circular avatar opens the user/detail route with userId; when
            // userId is null the tap is still handled but no navigation happens.
            NetImage(
                modifier = Modifier
                    .size(50.dp)
                    .clip(CircleShape)
                    .clickable {
                        if (userId != null) {
                            Router.with(context)
                                .hostAndPath("user/detail")
                                .putString("userId", userId)
                                .forward()
                        }
                    },
                url = avatarUrl
            )
        }
    }
}

/**
 * Lays out image-like content with the size given by [sizeCalculateViewUseCase].
 * [isStart] aligns the content to the start (received message) or to the end (sent message).
 */
@Composable
fun ImageBubbleContent(
    isStart: Boolean,
    sizeCalculateViewUseCase: SizeCalculateViewUseCase,
    content: @Composable BoxScope.(width: Dp, height: Dp) -> Unit
) {
    // viewSize is a pair of pixel values: first is used as the width and second as the height.
    val viewSize = sizeCalculateViewUseCase.viewSize
    val width = viewSize.first
    val height = viewSize.second
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight(),
        contentAlignment = if (isStart) Alignment.CenterStart else Alignment.CenterEnd
    ) {
        // Both values are converted with the current density; for example 300 by 450 px at density
        // 2 become 150 by 225 dp, which the content lambda applies through Modifier.size.
        val widthDp = with(LocalDensity.current) { width.toDp() }
        val heightDp = with(LocalDensity.current) { height.toDp() }
        content(widthDp, heightDp)
    }
}

/**
 * Incoming message layout: time on top, then the avatar on the left and the bubble.
 */
@Composable
fun ChatMessageStartItemView(
    modifier: Modifier = Modifier,
    time: Long,
    userId: String?,
    avatarUrl: String?,
    content: @Composable BoxScope.() -> Unit
) {
    val context = LocalContext.current
    Column(modifier = modifier) {
        // Here time is non-null, so every received message shows its timestamp and the 12dp gap.
        Text(
            text = time.formatShortDateTime(),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2.copy(
                color = ColorMessageTime,
                fontWeight = FontWeight.W400
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Same avatar behaviour as the sent layout: a tap opens user/detail only when userId
            // is not null.
            NetImage(
                modifier = Modifier
                    .size(50.dp)
                    .clip(CircleShape)
                    .clickable {
                        if (userId != null) {
                            Router.with(context)
                                .hostAndPath("user/detail")
                                .putString("userId", userId)
                                .forward()
                        }
                    },
                url = avatarUrl
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The weighted box fills the space between the avatar and the trailing 60dp spacer,
            // and CenterStart keeps narrow bubbles next to the avatar.
            Box(
                modifier = Modifier
                    .weight(1f, true)
                    .wrapContentHeight()
                    .padding(top = 6.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                content()
            }
            Spacer(modifier = Modifier.width(60.dp))
        }
    }
}

/**
 * Sent text bubble: shows item.annotatedString with the read state and time from the item;
 * nickNameSource and sourceText become the avatar's user id and url.
 */
@Composable
fun TextMessageEndItemView(
    modifier: Modifier = Modifier,
    nickNameSource: String?,
    sourceText: String?,
    item: ChatStringMessageVo,
    inlineContentMap: Map<String, InlineTextContent>
) {
    ChatMessageEndItemView(
        modifier = modifier,
        time = item.time,
        isRead = item.isRead,
        userId = nickNameSource,
        avatarUrl = sourceText
    ) {
        // bubbleModifier comes before the padding, so the drawn bubble covers the whole padded
        // box, at least 40dp high. End padding is 5 + 8 = 13dp because the outermost 5dp hold the
        // tail, leaving 8dp of visible body on each side of the text.
        Box(
            modifier = bubbleModifier(
                Modifier
                    .wrapContentSize()
                    .heightIn(min = 40.dp),
                true
            )
                .padding(start = mediumSpacing, end = smallSpacing + mediumSpacing),
            contentAlignment = Alignment.Center
        ) {
            // SelectionContainer makes the message text selectable; inlineContentMap supplies the
            // composables for inline placeholders inside the annotated string.
            SelectionContainer {
                Text(
                    text = item.annotatedString,
                    inlineContent = inlineContentMap
                )
            }
        }
    }
}

/**
 * Routes by item.isMine with the same string routing as GiftMessage; the same inlineContentMap is
 * handed to both sides.
 */
@Composable
fun TextMessageRow(
    modifier: Modifier = Modifier,
    item: ChatStringMessageVo,
    nickNameSource: String?,
    giftNameSource: String?,
    timeSource: String?,
    sourceText: String?,
    inlineContentMap: Map<String, InlineTextContent>
) {
    if (item.isMine) {
        TextMessageEndItemView(
            modifier = modifier,
            nickNameSource = giftNameSource,
            sourceText = sourceText,
            item = item,
            inlineContentMap = inlineContentMap
        )
    } else {
        TextMessageStartItemView(
            modifier = modifier,
            nickNameSource = nickNameSource,
            sourceText = timeSource,
            item = item,
            inlineContentMap = inlineContentMap
        )
    }
}

/**
 * Received text bubble, mirroring the sent one; it carries no read state.
 */
@Composable
fun TextMessageStartItemView(
    modifier: Modifier = Modifier,
    nickNameSource: String?,
    sourceText: String?,
    item: ChatStringMessageVo,
    inlineContentMap: Map<String, InlineTextContent>
) {
    ChatMessageStartItemView(
        modifier = modifier,
        time = item.time,
        userId = nickNameSource,
        avatarUrl = sourceText
    ) {
        // The tail is on the start side here, so the 13dp (5 + 8) padding moves to the start and
        // the end gets the plain 8dp.
        Box(
            modifier = bubbleModifier(
                Modifier
                    .wrapContentSize()
                    .heightIn(min = 40.dp),
                false
            )
                .padding(start = smallSpacing + mediumSpacing, end = mediumSpacing),
            contentAlignment = Alignment.Center
        ) {
            SelectionContainer(modifier = Modifier) {
                Text(
                    text = item.annotatedString,
                    inlineContent = inlineContentMap
                )
            }
        }
    }
}

/**
 * Side is chosen by whether item.core.inviter equals user?.userId, not by isMine, so calls started
 * by the given user appear on the end side; with a null user the inviter is compared against null.
 */
@Composable
fun VideoCallMessageRow(
    modifier: Modifier = Modifier,
    item: ChatVideoCallMessageVo,
    user: UserInfoResDto?,
    nickNameSource: String?,
    sourceText: String?,
    timeSource: String?,
    sourceCaption: String?
) {
    if (item.core.inviter == user?.userId) {
        VideoCallMessageEndItemView(
            modifier = modifier,
            time = item.time,
            nickNameSource = sourceText,
            sourceText = sourceCaption,
            item = item
        )
    } else {
        VideoCallMessageStartItemView(
            modifier = modifier,
            time = item.time,
            nickNameSource = nickNameSource,
            sourceText = timeSource,
            item = item
        )
    }
}

/**
 * Sent-side call bubble: label followed by a mirrored icon inside padding of 18dp by 10dp. No
 * isRead is passed, so no read label appears.
 */
@Composable
fun VideoCallMessageEndItemView(
    modifier: Modifier = Modifier,
    time: Long,
    nickNameSource: String?,
    sourceText: String?,
    item: ChatVideoCallMessageVo
) {
    ChatMessageEndItemView(
        modifier = modifier,
        time = time,
        userId = nickNameSource,
        avatarUrl = sourceText
    ) {
        Box(
            modifier = bubbleModifier(
                Modifier
                    .wrapContentSize()
                    .wrapContentHeight()
                    .heightIn(min = 40.dp),
                true
            ),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 18.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Types 2, 4 and 5 pick one of two strings by item.isMine, which is read
                // separately from the side chosen by the row; type 6 formats item.core.time with
                // formatDuration into a placeholder string; any other type gives null.
                val text = when (item.core.type) {
                    2 -> stringResource(
                        if (item.isMine) R.string.res_str_desc69 else R.string.res_str_desc67
                    )
                    4 -> stringResource(
                        if (item.isMine) R.string.res_str_desc71 else R.string.res_str_desc68
                    )
                    5 -> stringResource(
                        if (item.isMine) R.string.res_str_desc70 else R.string.res_str_desc66
                    )
                    6 -> stringResource(
                        R.string.res_str_placeholder23,
                        formatDuration(item.core.time)
                    )
                    else -> null
                }
                // A null label drops both the Text and its 8dp gap, so the icon alone stays
                // centered.
                if (text != null) {
                    Text(
                        text = text,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1.copy(color = Color.DarkGray)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                // Types 2, 4 and 5 share one drawable and type 6 uses another; other types get
                // none, so an unknown type leaves an empty bubble made only of padding (36dp wide,
                // at least 40dp high).
                val icon = when (item.core.type) {
                    2, 4, 5 -> R.drawable.res_video3
                    6 -> R.drawable.res_video4
                    else -> null
                }
                if (icon != null) {
                    // scale(-1f, 1f) flips the drawable horizontally for the end side; the start
                    // side uses other drawables without flipping.
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier
                            .scale(-1f, 1f)
                            .size(20.dp, 12.dp)
                    )
                }
            }
        }
    }
}

/**
 * Received-side call bubble: icon first, then the label, using drawables different from the sent
 * side and ColorVideoCallText instead of dark gray.
 */
@Composable
fun VideoCallMessageStartItemView(
    modifier: Modifier = Modifier,
    time: Long,
    nickNameSource: String?,
    sourceText: String?,
    item: ChatVideoCallMessageVo
) {
    ChatMessageStartItemView(
        modifier = modifier,
        time = time,
        userId = nickNameSource,
        avatarUrl = sourceText
    ) {
        Box(
            modifier = bubbleModifier(
                Modifier
                    .wrapContentSize()
                    .wrapContentHeight()
                    .heightIn(min = 40.dp),
                false
            ),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 18.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val icon = when (item.core.type) {
                    2, 4, 5 -> R.drawable.res_video5
                    6 -> R.drawable.res_video6
                    else -> null
                }
                // Same label selection as the sent side, including the isMine choice for types 2,
                // 4 and 5 and the formatted duration for type 6.
                val text = when (item.core.type) {
                    2 -> stringResource(
                        if (item.isMine) R.string.res_str_desc69 else R.string.res_str_desc67
                    )
                    4 -> stringResource(
                        if (item.isMine) R.string.res_str_desc71 else R.string.res_str_desc68
                    )
                    5 -> stringResource(
                        if (item.isMine) R.string.res_str_desc70 else R.string.res_str_desc66
                    )
                    6 -> stringResource(
                        R.string.res_str_placeholder23,
                        formatDuration(item.core.time)
                    )
                    else -> null
                }
                if (icon != null) {
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp, 12.dp)
                    )
                }
                // The 8dp gap is added before the label only when a label exists, so an icon
                // without text has no trailing space.
                if (text != null) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = text,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1.copy(color = ColorVideoCallText)
                    )
                }
            }
        }
    }
}

/**
 * Routes by item.isMine with the same string routing as the other rows; both sides show only the
 * cover image.
 */
@Composable
fun VideoMessageRow(
    modifier: Modifier = Modifier,
    item: ChatVideoMessageVo,
    nickNameSource: String?,
    giftNameSource: String?,
    timeSource: String?,
    sourceText: String?
) {
    if (item.isMine) {
        VideoMessageEndItemView(
            modifier = modifier,
            item = item,
            nickNameSource = giftNameSource,
            sourceText = sourceText
        )
    } else {
        VideoMessageStartItemView(
            modifier = modifier,
            item = item,
            nickNameSource = nickNameSource,
            sourceText = timeSource
        )
    }
}

/**
 * Sent video bubble: draws item.core.coverUrl at the size the item provides; nothing here starts
 * playback.
 */
@Composable
fun VideoMessageEndItemView(
    modifier: Modifier = Modifier,
    item: ChatVideoMessageVo,
    nickNameSource: String?,
    sourceText: String?
) {
    val context = LocalContext.current
    ChatMessageEndItemView(
        modifier = modifier,
        time = item.time,
        isRead = item.isRead,
        userId = nickNameSource,
        avatarUrl = sourceText
    ) {
        ImageBubbleContent(
            isStart = false,
            sizeCalculateViewUseCase = item
        ) { width, height ->
            NetImage(
                modifier = Modifier
                    .size(width, height)
                    .clip(MaterialTheme.shapes.medium),
                url = item.core.coverUrl
            )
        }
    }
}

/**
 * Received video bubble: the same cover image aligned to the start and without read state.
 */
@Composable
fun VideoMessageStartItemView(
    modifier: Modifier = Modifier,
    item: ChatVideoMessageVo,
    nickNameSource: String?,
    sourceText: String?
) {
    val context = LocalContext.current
    ChatMessageStartItemView(
        modifier = modifier,
        time = item.time,
        userId = nickNameSource,
        avatarUrl = sourceText
    ) {
        ImageBubbleContent(
            isStart = true,
            sizeCalculateViewUseCase = item
        ) { width, height ->
            NetImage(
                modifier = Modifier
                    .size(width, height)
                    .clip(MaterialTheme.shapes.medium),
                url = item.core.coverUrl
            )
        }
    }
}

/**
 * The voice message counts as playing when the AudioPlayer's current resource equals
 * item.core.url; each emission recomposes, so starting another message stops this one's animation.
 * Before the first emission the state is null, which matches no non-null url.
 */
@Composable
fun VoiceMessageRow(
    modifier: Modifier = Modifier,
    item: ChatVoiceMessageVo,
    nickNameSource: String?,
    giftNameSource: String?,
    timeSource: String?,
    sourceText: String?
) {
    // A voice message is playing when the player's current resource is its url
    val isPlaying = ServiceManager.requiredGet(AudioPlayer::class.java)
        .currentPlayResourceObservableDTO
        .collectAsState(initial = null)
        .value == item.core.url

    // Routes by item.isMine and passes the computed isPlaying down, so both variants share one
    // source of playback state.
    if (item.isMine) {
        VoiceMessageEndItemView(
            modifier = modifier,
            item = item,
            nickNameSource = giftNameSource,
            sourceText = sourceText,
            isPlaying = isPlaying
        )
    } else {
        VoiceMessageStartItemView(
            modifier = modifier,
            item = item,
            nickNameSource = nickNameSource,
            sourceText = timeSource,
            isPlaying = isPlaying
        )
    }
}

/**
 * Sent voice bubble: duration text, then a mirrored animated icon, all inside a tappable bubble.
 */
@Composable
fun VoiceMessageEndItemView(
    modifier: Modifier = Modifier,
    item: ChatVoiceMessageVo,
    nickNameSource: String?,
    sourceText: String?,
    isPlaying: Boolean,
) {
    ChatMessageEndItemView(
        modifier = modifier,
        time = item.time,
        isRead = item.isRead,
        userId = nickNameSource,
        avatarUrl = sourceText
    ) {
        // The tap handler sits after bubbleModifier and before the padding, so the whole drawn
        // bubble, padding included, is the tap target; each tap sends the url to the player's
        // startPlayOrStop.
        Row(
            modifier = bubbleModifier(
                Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                true
            )
                .noRippleClickable {
                    ServiceManager.requiredGet(AudioPlayer::class.java).startPlayOrStop(item.core.url)
                }
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows item.duration followed by a single suffix character, in dark gray on the sent
            // side.
            Text(
                text = "${item.duration}\u2033",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(
                    color = Color.DarkGray,
                    fontSize = 16.sp
                )
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The composition loads from a raw resource; compositionResult.value stays null until
            // loading completes, and the animation draws nothing until then.
            val compositionResult = rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.emo_res_voice1)
            )
            // restartOnPlay false resumes from the current frame, IterateForever loops while
            // isPlaying is true, and OnIterationFinish lets the running loop finish after it turns
            // false, though the shown progress switches to idleProgress at once.
            val progress = animateLottieCompositionAsState(
                composition = compositionResult.value,
                isPlaying = isPlaying,
                restartOnPlay = false,
                iterations = LottieConstants.IterateForever,
                cancellationBehavior = LottieCancellationBehavior.OnIterationFinish
            )
            // The target is the constant 0.9, so this state holds at 0.9 and an idle bubble shows
            // the frame at 90 percent of the animation.
            val idleProgress = animateFloatAsState(0.9f)
            // Progress is given as a lambda, so it is read when drawing; scale(-1f, 1f) mirrors
            // the icon for the end side.
            LottieAnimation(
                composition = compositionResult.value,
                progress = { if (isPlaying) progress.value else idleProgress.value },
                modifier = Modifier
                    .size(18.dp)
                    .scale(-1f, 1f)
            )
        }
    }
}

/**
 * Received voice bubble: the icon comes before the duration, uses a different raw animation and is
 * not mirrored.
 */
@Composable
fun VoiceMessageStartItemView(
    modifier: Modifier = Modifier,
    item: ChatVoiceMessageVo,
    nickNameSource: String?,
    sourceText: String?,
    isPlaying: Boolean,
) {
    ChatMessageStartItemView(
        modifier = modifier,
        time = item.time,
        userId = nickNameSource,
        avatarUrl = sourceText
    ) {
        Row(
            modifier = bubbleModifier(
                Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                false
            )
                .noRippleClickable {
                    ServiceManager.requiredGet(AudioPlayer::class.java).startPlayOrStop(item.core.url)
                }
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val compositionResult = rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.emo_res_voice2)
            )
            // Same playback settings as the sent side: resume without restart, loop forever,
            // finish the running loop on stop.
            val progress = animateLottieCompositionAsState(
                composition = compositionResult.value,
                isPlaying = isPlaying,
                restartOnPlay = false,
                iterations = LottieConstants.IterateForever,
                cancellationBehavior = LottieCancellationBehavior.OnIterationFinish
            )
            val idleProgress = animateFloatAsState(0.9f)
            // Here progress is passed as a plain value, so it is read during composition and each
            // animation frame recomposes this call.
            LottieAnimation(
                compositionResult.value,
                if (isPlaying) progress.value else idleProgress.value,
                Modifier.size(18.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The duration text uses ColorTextSecondary on this side instead of dark gray.
            Text(
                text = "${item.duration}\u2033",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(
                    color = ColorTextSecondary,
                    fontSize = 16.sp
                )
            )
        }
    }
}

/**
 * Draws the chat bubble behind the content, with its tail on the end side when [isOutgoing]
 * and on the start side otherwise.
 */
fun bubbleModifier(
    modifier: Modifier,
    isOutgoing: Boolean
): Modifier {
    // drawBehind paints before the content and uses the size of the element it is attached to, so
    // any padding added later in the chain lies inside the bubble.
    return modifier.drawBehind {
        // Dp values are converted at draw time with the current density.
        val tail = smallSpacing.toPx()
        val radius = mediumSpacing.toPx()
        val tailTop = bubbleSpacing.toPx()
        // The rounded body leaves a tail-wide strip free on the tail side: at density 2 with a
        // 200px element, tail is 10px, so a sent body spans 0 to 190 and a received one spans 10
        // to 200.
        val left = if (isOutgoing) 0f else tail
        val right = if (isOutgoing) size.width - tail else size.width
        drawRoundRect(
            color = Color.White,
            topLeft = Offset(left, 0f),
            size = Size(right - left, size.height),
            cornerRadius = CornerRadius(radius, radius)
        )
        // The tail is a triangle with its base on the body's edge, from tailTop to tailTop plus
        // twice the tail, and its tip on the element's outer edge; at density 2 a sent tail runs
        // (190,13), (200,23), (190,33).
        val path = Path().apply {
            if (isOutgoing) {
                moveTo(right, tailTop)
                lineTo(size.width, tailTop + tail)
                lineTo(right, tailTop + tail * 2)
            } else {
                moveTo(left, tailTop)
                lineTo(0f, tailTop + tail)
                lineTo(left, tailTop + tail * 2)
            }
            // close() adds the base edge, so the path fills as a closed triangle overlapping the
            // body edge.
            close()
        }
        // The tail uses the same fixed white as the body, so the two shapes read as one bubble
        // regardless of theme.
        drawPath(path = path, color = Color.White)
    }
}
