package app.settings2

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.dialog.ui.loadImage
import app.emo.compose.Divider
import app.mvvm.BaseViewModel
import com.hh.emo.R
import com.xiaojinzi.component.impl.Router
import usecase.CommonBaseUseCase
import usecase.ConfirmAction
import usecase.PagingStateUseCase

/*
 * The names under which the profile page (UserPage.kt) reaches its view model, routes and pieces.
 */

/** The profile page's view model: its page state and confirm dialog ([CommonBaseUseCase]). */
class UserViewModel : BaseViewModel(), PagingStateUseCase by CommonBaseUseCase()

/** The profile editing page. */
const val EditUserInfoPagePath = "user/editData"

/** The message (chat) settings page. */
const val ChatSettingPagePath = "home/messageSetting"

/** The user's invitations page. */
const val InviteFriendsPagePath = "user/myInvite"

/** The privacy settings page. */
const val PrivacySettingPagePath = "home/privacySetting"

/** The about page. */
const val AboutPagePath = "home/about"

/** How a page is opened ([openComponentActivity]). */
class OpenPageOptions internal constructor(private val context: Context) {
    internal var afterStart: (() -> Unit)? = null

    /** The page slides in from the right, the current one out to the left. */
    fun appNavAnimIn() {
        afterStart = { (context as? Activity)?.overridePendingTransition(R.anim.right_in, R.anim.left_out) }
    }
}

/** Opens the page of [hostAndPath], set up by [options]. */
fun Context.openComponentActivity(hostAndPath: String, options: OpenPageOptions.() -> Unit) {
    val openOptions = OpenPageOptions(this).apply(options)
    Router.with(this).hostAndPath(hostAndPath).afterStartAction(openOptions.afterStart).forward()
}

/** A retry of the page's first load. */
fun PagingStateUseCase.retry() = retryInit()

/** The confirm dialog's confirm button. */
fun PagingStateUseCase.confirmDialogConfirm() {
    resultFlow.tryEmit(ConfirmAction.CONFIRM)
}

/** The confirm dialog's cancel button. */
fun PagingStateUseCase.confirmDialogCancel() {
    resultFlow.tryEmit(ConfirmAction.CANCEL)
}

/** An image of [url], [defaultDrawableId] while there is none. */
@Composable
fun LoadThumbImage(
    modifier: Modifier,
    url: String?,
    defaultDrawableId: Int,
    placeholderDrawableId: Int,
    fillSize: Boolean,
) {
    val context = LocalContext.current
    val placeholder = remember(placeholderDrawableId) { AppCompatResources.getDrawable(context, placeholderDrawableId) }
    loadImage(
        modifier = modifier,
        defaultDrawable = placeholder,
        data = url ?: defaultDrawableId,
        contentScale = if (fillSize) ContentScale.Crop else ContentScale.Fit,
    )
}

/** A card with 12dp corners around [content]. */
@Composable
fun BackgroundRadius12(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colors.surface),
        content = content,
    )
}

/** The line between two parts of a card. */
@Composable
fun divider() {
    Divider()
}

/** The user's avatar. */
val com.hh.emo.lib.res.user.UserInfoResDto.headImageUrl: String? get() = userIconUrl

/** The user's ID as the page shows it. */
val com.hh.emo.lib.res.user.UserInfoResDto.userCode: String get() = userId

/** The user's nickname. */
val com.hh.emo.lib.res.user.UserInfoResDto.nickName: String? get() = userName

/** The user's signature. */
val com.hh.emo.lib.res.user.UserInfoResDto.signature: String? get() = userSignature
