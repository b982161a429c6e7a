/*
 * Draws one row of the invited users list from a nullable InviteUserItemResDto: a round avatar,
 * the invited user's name, ID and creation date, and on the right a labelled amount. Missing
 * fields render as empty text rather than failing, and tapping the row runs ToUserDetailAction
 * with the dto. The current user's info state decides whether the invited user's balance line is
 * shown.
 */
package app.invite2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Divider
import app.colors.AppColors
import app.colors.colorTextPrimary
import app.colors.colorTextSecondary
import app.dialog.ui.loadImage
import format.formatAmount
import io.circleClip
import app.util2.formatDate
import com.hh.emo.R
import com.hh.emo.lib.res.user.InviteUserItemResDto
import com.hh.emo.lib.res.user.UserInfoResDto

@Composable
fun LazyItemScope.InviteUserItemView(
  index: Int,
  dto: InviteUserItemResDto?,
  context: Context,
  userInfoState: State<UserInfoResDto?>,
) {
  val userDetail = dto?.user

  // 第一项之前不显示分割线
  if (index > 0) {
    // Starting 80 dp in keeps the divider clear of the avatar, which takes 12 + 55 + 12 = 79 dp
    // before the text column.
    Divider(
      modifier = Modifier.padding(start = 80.dp)
    )
  }

  // clickable comes before padding in the chain, so the padded area is tappable too.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .clickable {
        // The action is built fresh on each tap from the current dto, which may be null.
        ToUserDetailAction(
          dto = dto,
          context = context,
        ).invoke()
      }
      .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
  ) {
    loadImage(
      data = userDetail?.userIconUrl,
      modifier = Modifier
        .size(55.dp)
        .circleClip()
    )
    Spacer(modifier = Modifier.width(12.dp))
    // weight(1f) gives the text column whatever width is left after the avatar and the right-hand
    // amount column.
    Column(
      modifier = Modifier
        .weight(1f)
        .wrapContentHeight()
    ) {
      Text(
        userDetail?.userName ?: "",
        textAlign = TextAlign.Start,
        style = TextStyle(
          color = colorTextPrimary,
          fontSize = 16.sp,
          fontWeight = FontWeight.Medium,
        ),
      )
      // The "ID: " prefix stays even when the user is missing, leaving a bare label.
      Text(
        "ID: ${userDetail?.userId ?: ""}",
        textAlign = TextAlign.Start,
        style = TextStyle(
          color = colorTextSecondary,
          fontSize = 12.sp,
          fontWeight = FontWeight.Medium,
        ),
      )
      Spacer(modifier = Modifier.height(3.dp))
      Text(
        userDetail?.createdTime?.formatDate() ?: "",
        textAlign = TextAlign.Start,
        style = TextStyle(
          color = colorTextSecondary,
          fontSize = 12.sp,
          fontWeight = FontWeight.Medium,
        ),
      )
    }
    // Bottom-aligned within the row and only as wide as its own text.
    Column(
      modifier = Modifier
        .align(Alignment.Bottom)
        .wrapContentWidth()
    ) {
      Text(
        stringResource(id = R.string.res_str_desc163),
        textAlign = TextAlign.Start,
        style = TextStyle(
          color = colorTextSecondary,
          fontSize = 12.sp,
          fontWeight = FontWeight.Normal,
        ),
      )
      // formatAmount runs only for a non-null amount; a missing dto or amount gives an empty line.
      Text(
        dto?.amount?.let { formatAmount(it) } ?: "",
        textAlign = TextAlign.Start,
        style = TextStyle(
          color = AppColors.primary,
          fontSize = 16.sp,
          fontWeight = FontWeight.Bold,
        ),
      )
      // 只有主播才显示余额
      if (userInfoState.value?.isStreamer() == true) {
        // The balance line fills a placeholder string with the formatted total of the invited
        // user's balance, or with an empty string when there is no balance.
        Text(
          stringResource(
            id = R.string.res_str_placeholder52,
            userDetail?.balance?.let { formatAmount(it.total) } ?: "",
          ),
          textAlign = TextAlign.Start,
          style = TextStyle(
            color = colorTextSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
          ),
        )
      }
    }
  }
}
