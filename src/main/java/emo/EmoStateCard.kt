package emo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import app.emo.compose.EmoStateContent
import com.hh.emo.base.view.compose.EmoStateVo
import com.hh.emo.lib.res.user.UserInfoResDto
import login.usecase.UserActionHandler

/**
 * One moment as the lists show it: the first commit's card ([EmoStateContent]) in its
 * ConstraintLayout. [enableEdit] and [enableDelete] are set for another user's moment: its follow
 * button, and the gift, video and chat actions; one's own moment shows its audit state and the
 * more arrow (delete) instead. [callback] answers the more arrow, [subscribeAction] the follow
 * button. Nothing shows before the current user is known.
 */
@Composable
fun EmoStateCard(
    modifier: Modifier,
    emoState: EmoStateVo,
    currentUserInfo: UserInfoResDto?,
    enableEdit: Boolean,
    enableDelete: Boolean,
    callback: UserActionHandler?,
    subscribeAction: (EmoStateVo) -> Unit,
) {
    val userInfo = currentUserInfo ?: return
    val context = LocalContext.current
    ConstraintLayout(modifier = modifier) {
        EmoStateContent(
            constraintScope = this,
            // the layout re-measures by itself when its helpers change
            onLayoutChanged = {},
            emoState = emoState,
            expandable = !enableEdit,
            isFollowed = enableEdit,
            changed = 0,
            showStatus = !enableEdit,
            navigator = callback,
            context = context,
            onFollowClick = subscribeAction,
            showActions = enableDelete,
            userInfo = userInfo,
        )()
    }
}

/** The thin line between two moments ([app.emo.compose.Divider]). */
@Composable
fun Divider(modifier: Modifier = Modifier) = app.emo.compose.Divider(modifier = modifier)
