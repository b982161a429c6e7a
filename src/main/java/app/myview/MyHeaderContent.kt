/*
 * Lays out the top of the My page inside a ConstraintLayout scope. Four references tie a settings
 * icon to the top end, a round avatar to the top centre, the nickname under the avatar and the id
 * under the nickname. Every value is read from the passed State, so the header recomposes when
 * that State changes and shows empty text while it is null. Taps go straight to routes through
 * openRoute. VipCardContent is a separate ItemRow whose click goes through onVipBannerClick.
 */
package app.myview

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.colors.AppColors
import app.dialog.ui.loadImage
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.ktx.FlowUtils
import route.openRoute

/**
 * The signed-in user's avatar, nickname and id at the top of the "My" page; a tap opens the
 * profile editor. The settings entry sits at its top end.
 */
@Composable
fun ConstraintLayoutScope.UserInfoHeader(userInfo: State<UserInfoResDto?>, context: Context) {
    // Destructuring createRefs gives exactly the four references used below.
    val (avatar, name, id, settings) = createRefs()
    Image(
        painter = painterResource(R.drawable.res_settings1),
        contentDescription = stringResource(R.string.res_str_settings),
        modifier = Modifier
            .constrainAs(settings) {
                // The icon sits at the top, 15dp in from the end edge.
                top.linkTo(parent.top)
                end.linkTo(parent.end, margin = 15.dp)
            }
            .clickable { context.openRoute("home/setting") },
    )
    loadImage(
        modifier = Modifier
            .constrainAs(avatar) {
                // Linking both start and end to the parent centres the avatar horizontally; the
                // name and the id are centred the same way beneath it.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .size(72.dp)
            .clip(CircleShape)
            .clickable { context.openRoute("user/editData") },
        data = userInfo.value?.userIconUrl,
    )
    Text(
        text = userInfo.value?.userName.orEmpty(),
        modifier = Modifier.constrainAs(name) {
            // The name sits 10dp below the avatar, and the id sits 4dp below the name, so the
            // three stack in this order.
            top.linkTo(avatar.bottom, margin = 10.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
        style = MaterialTheme.typography.h6.copy(color = AppColors.onBackground),
    )
    // The id is passed as the format argument of the resource string, and it is empty while no
    // user is loaded.
    Text(
        text = stringResource(R.string.res_str_user_id, userInfo.value?.userId.orEmpty()),
        modifier = Modifier.constrainAs(id) {
            top.linkTo(name.bottom, margin = 4.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
        style = MaterialTheme.typography.body2.copy(color = AppColors.tipTextColor),
    )
}

/** The VIP entry card. */
@Composable
fun VipCardContent(context: Context) {
    ItemRow(
        iconRes = R.drawable.emo_res_vip1,
        name = FlowUtils.getString(R.string.res_str_vip_center),
        onClick = { onVipBannerClick(context) },
    )
}

/** Opens the VIP page. */
fun onVipBannerClick(context: Context) = context.openRoute("user/vip")
