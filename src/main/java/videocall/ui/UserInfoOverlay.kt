/*
 * Forwards visibility, user data and the modifier, taken in as surfaceModifier, to UserInfoSheet
 * and adds nothing else.
 */
package videocall.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.hh.emo.lib.res.user.UserInfoResDto

@Composable
internal fun UserInfoOverlay(
    surfaceModifier: Modifier = Modifier,
    visible: Boolean,
    userInfo: UserInfoResDto,
) {
    UserInfoSheet(
        modifier = surfaceModifier,
        visible = visible,
        dto = userInfo,
    )
}
