package app.emo.compose

import android.content.Context
import androidx.annotation.StringRes
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.bean.StringItemDto

// Names that the moment card's pieces (app.emo.compose) call and no file held.

/** A text that names neither a string resource nor any characters. */
fun StringItemDto.isEmpty(): Boolean = strRes == null && str.isNullOrEmpty()

/** Sizes a constrained child: its width, as the chained text takes the room that is left. */
object ConstraintSizing {
    fun applyDimension(scope: ConstrainScope, width: Dimension, dimension: Dimension) {
        scope.width = width
    }
}

/** Whether the user is a streamer. */
val UserInfoResDto.isStreamer: Boolean get() = isStreamer()

/** A toast of the string [contentRsd] ([app.util2.showResToast]); [mask] marks the defaulted (short). */
fun Context.showResToast(@StringRes contentRsd: Int, mask: Int) = app.util2.showResToast(this, contentRsd)

/** Typography's body1, caption and subtitle1, as the card names them. */
val androidx.compose.material.Typography.a: androidx.compose.ui.text.TextStyle get() = body1
val androidx.compose.material.Typography.b: androidx.compose.ui.text.TextStyle get() = caption
val androidx.compose.material.Typography.e: androidx.compose.ui.text.TextStyle get() = subtitle1

/** The medium rounded corners of the media thumbnails. */
val androidx.compose.material.Shapes.c: androidx.compose.ui.graphics.Shape get() = medium

/** Color.White. */
val androidx.compose.ui.graphics.Color.Companion.c: androidx.compose.ui.graphics.Color get() = White

/** An image (a network address or a drawable) filling [modifier]'s box. */
@androidx.compose.runtime.Composable
fun IVMedia(modifier: androidx.compose.ui.Modifier, uri: Any?, crossfade: Boolean = false) {
    CoilImage(modifier = modifier, model = uri, contentScale = androidx.compose.ui.layout.ContentScale.Crop)
}

/** A video's frame filling [modifier]'s box. */
@androidx.compose.runtime.Composable
fun IVVideo(modifier: androidx.compose.ui.Modifier, uri: String?) {
    SnapshotImage(modifier = modifier, model = uri, contentScale = androidx.compose.ui.layout.ContentScale.Crop)
}

/** The moment's media from the one at [index], in the preview page. */
fun openMediaPreview(context: Context, emoState: com.hh.emo.base.view.compose.EmoStateVo, index: Int) {
    val media = emoState.mediaList.map {
        // ordinal 1 is a video, as the card draws it
        if (it.type.ordinal == 1) com.xiaojinzi.lib.res.dto.VideoPreviewDto(it.storage)
        else com.xiaojinzi.lib.res.dto.ImagePreviewDto(it.storage)
    }
    com.xiaojinzi.module.base.service.CommonRouteResultServiceImpl().mediaPreview(context, media, index)
}

/** A gift to the moment's user ([GiftSendAction]). */
fun openGift(context: Context, emoState: com.hh.emo.base.view.compose.EmoStateVo) = GiftSendAction(context, emoState).invoke()

/** A video call to the moment's user ([StartVideoCallAction]). */
fun openVideoCall(context: Context, emoState: com.hh.emo.base.view.compose.EmoStateVo) = StartVideoCallAction(context, emoState).invoke()

/** A chat with the moment's user ([StartChatAction]). */
fun openPrivateChat(context: Context, userInfo: UserInfoResDto?, emoState: com.hh.emo.base.view.compose.EmoStateVo) =
    StartChatAction(userInfo, context, emoState).invoke()

/** The card's more arrow: the delete menu of one's own moment, else the menu about its user. */
fun login.usecase.UserActionHandler.onMoreClick(context: Context, emoState: com.hh.emo.base.view.compose.EmoStateVo) {
    val me = com.xiaojinzi.component.impl.service.ServiceManager
        .requiredGet(app.service2.UserService::class.java).userInfoObservableDto.value?.userId
    if (me == emoState.userId) showDeleteMenu(context, emoState.id) else showMoreMenu(context, emoState.userId)
}

/** No text, or an empty one. */
fun StringItemDto?.isNullOrEmpty(): Boolean = this == null || isEmpty()
