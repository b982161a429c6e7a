/*
 * Renders a toolbar of call actions as animated-visibility content: blur, rotate, mute and beauty
 * buttons, plus a report button when the other party is a regular user. Each button only forwards
 * its click to the shared controller. The blur and mute icons read State values, so they redraw
 * whenever those states change, but this code never writes them.
 */
package videocall.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.ktx.toStringItemDto
import io.clickableNoRipple
import theme.ToolbarBackgroundColor

/**
 * userInfo is a plain value fixed at construction, so the report button appears or disappears only
 * when a new instance is built; context is used only by report.
 */
internal class VideoCallToolsContent(
    private val userInfo: UserInfoResDto?,
    private val blurEnabled: State<Boolean>,
    private val controller: VideoCallController,
    private val muteEnabled: State<Boolean>,
    private val context: Context,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        // The background is applied before navigationBarsPadding, so the toolbar colour extends
        // under the navigation bar inset while the buttons sit above it, inside the 42dp and 8dp
        // padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickableNoRipple(enabled = false) {}
                .background(color = ToolbarBackgroundColor)
                .navigationBarsPadding()
                .padding(horizontal = 42.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            VideoCallToolItem(
                com.hh.emo.R.string.res_str_blur.toStringItemDto(),
                if (blurEnabled.value) com.hh.emo.R.drawable.res_blur1 else com.hh.emo.R.drawable.res_blur1_disable,
                null,
                onClick = { controller.blurToggle() },
            )
            // Weighted spacers split the leftover width equally, so the buttons stay evenly spread
            // whether four or five are shown.
            Spacer(Modifier.weight(1f))
            VideoCallToolItem(
                com.hh.emo.R.string.res_str_rotating.toStringItemDto(),
                com.hh.emo.R.drawable.res_rotate1,
                null,
                onClick = { controller.rotateToggle() },
            )
            Spacer(Modifier.weight(1f))
            VideoCallToolItem(
                com.hh.emo.R.string.res_str_mute.toStringItemDto(),
                if (muteEnabled.value) com.hh.emo.R.drawable.res_microphone1 else com.hh.emo.R.drawable.res_microphone1_disable,
                null,
                onClick = { controller.muteToggle() },
            )
            Spacer(Modifier.weight(1f))
            VideoCallToolItem(
                com.hh.emo.R.string.res_str_beauty.toStringItemDto(),
                com.hh.emo.R.drawable.res_fairy_wand1,
                null,
                onClick = { controller.beautyOpen() },
            )
            // Reporting is only offered when the other side is a regular user
            if (userInfo?.isUser == true) {
                // The spacer sits inside the condition, so hiding the report button leaves no
                // trailing gap; a null userInfo hides it too.
                Spacer(Modifier.weight(1f))
                VideoCallToolItem(
                    com.hh.emo.R.string.res_str_report.toStringItemDto(),
                    com.hh.emo.R.drawable.res_warning1,
                    null,
                    onClick = { controller.report(context) },
                )
            }
        }
    }
}
