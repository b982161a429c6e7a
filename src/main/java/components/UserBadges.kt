package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hh.emo.R
import g0.ComposableCall

// The user detail card's image, level and state pieces (UserDetailContent calls them with an explicit
// Composer): each is a composable here, reached through its compiled method.

/** The user's online state: online, chatting, do not disturb or offline. */
@Composable
fun UserStateLabel(modifier: Modifier, state: String?) {
    val text = when (state) {
        "online" -> stringResource(R.string.res_str_online)
        "chatting" -> stringResource(R.string.res_str_chatting)
        "no_disturb" -> stringResource(R.string.res_str_no_disturb)
        null, "offline" -> stringResource(R.string.res_str_offline)
        else -> "---"
    }
    val color = when (state) {
        "online" -> Color(0xFF2BD587)
        "chatting" -> Color(0xFFFF9F2E)
        else -> Color(0xFFBBBBBB)
    }
    Text(
        text = text,
        modifier = modifier.clip(RoundedCornerShape(8.dp)).background(color).padding(horizontal = 5.dp, vertical = 1.dp),
        style = MaterialTheme.typography.caption.copy(color = Color.White, fontSize = 10.sp),
    )
}

private val userStateLabel = ComposableCall("components.UserBadgesKt", "UserStateLabel", Modifier::class.java, 4)
private val networkImage = ComposableCall("widget.NetworkImageKt", "NetworkImage", Modifier::class.java, 4)

/** [UserStateLabel] with an explicit [Composer]. */
@Suppress("UNUSED_PARAMETER")
fun UserStateView(modifier: Modifier, state: String?, composer: Composer, changed: Int, default: Int) {
    userStateLabel.call(modifier, state, composer, 0)
}

/** The app's level badge (`widget.UserLevel`, the compiled `EmoLevelBadge`), as the card calls it. */
fun VipLevelView(modifier: Modifier, isVip: Boolean, level: Int, composer: Composer, changed: Int, default: Int) {
    widget.UserLevel(modifier, isVip, level, composer, changed, default)
}

/**
 * The image at [url] in [modifier] (widget.NetworkImage), with an explicit [Composer]; the other
 * arguments are the compiled defaults (the placeholders and the crop).
 */
@Suppress("UNUSED_PARAMETER")
fun NetworkImage(
    modifier: Modifier, p1: Any?, p2: Any?, p3: Any?, p4: Any?, url: String?, p6: Any?, p7: Int,
    composer: Composer, changed: Int, default: Int,
) {
    networkImage.call(modifier, url, composer, 0)
}
