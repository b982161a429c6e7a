/*
 * Shows a user search result as a card: a 100×75 dp thumbnail with a state badge in its top-end
 * corner, then the name, the ID and, for streamers, an authenticated banner. The three gradient
 * brushes at the top of the file fill the badge background. The badge text and the brush are each
 * chosen from the same `dto.state` string. `UserScreen` hosts `SearchContentView` inside
 * `CommonContentView`, and `UserCardPreview` puts `UserScreen` in a full-size `Scaffold`.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.hh.emo.lib.res.user.UserInfoResDto
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import image.UserCardImage
import theme.statusChattingEnd
import theme.statusChattingStart
import theme.statusOfflineEnd
import theme.statusOfflineStart
import theme.statusOnlineEnd
import theme.statusOnlineStart
import app.colors.colorTextPrimary as userNameColor
import app.colors.colorTextSecondary as userIdColor

/**
 * This brush is also the fallback for every state other than "online" and "chatting", so
 * "no_disturb", null and unknown states all get this gradient.
 */
val offlineStatusShape = Brush.linearGradient(
    listOf(
        statusOfflineStart,
        statusOfflineEnd
    )
)

val onlineStatusShape = Brush.linearGradient(
    listOf(
        statusOnlineStart,
        statusOnlineEnd
    )
)

val chattingStatusShape = Brush.linearGradient(
    listOf(
        statusChattingStart,
        statusChattingEnd
    )
)

/**
 * Renders the whole search screen, not a single card, on the theme background colour.
 */
@Composable
fun UserCardPreview() {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = MaterialTheme.colors.background
    ) {
        UserScreen()
    }
}

/**
 * Arranges the card in a `Row`: the image and badge `Box` on the left, then a 12 dp gap, then the
 * text column. Callers pass the outer modifier, which applies only to the `Row`.
 */
@Composable
fun UserCard(modifier: Modifier = Modifier, dto: UserInfoResDto) {
    Row(modifier = modifier) {
        Box(
            modifier = Modifier
                .width(100.dp)
                .height(75.dp)
                .clip(MaterialTheme.shapes.small.copy(all = CornerSize(3.dp)))
        ) {
            // Streamers show `userPhotoUrl` and everyone else shows `userIconUrl`. The same
            // `isStreamer()` check decides whether the banner below is shown.
            UserCardImage(
                modifier = Modifier.matchParentSize(),
                url = if (dto.isStreamer()) {
                    dto.userPhotoUrl
                } else {
                    dto.userIconUrl
                }
            )
            // A null state is shown as offline, while an unrecognised string shows "---". For
            // example, "no_disturb" gets its own label but, through the `else` branch of the brush
            // below, the offline gradient.
            val stateText = when (dto.state) {
                "offline" -> stringResource(R.string.res_str_offline)
                "online" -> stringResource(R.string.res_str_online)
                "no_disturb" -> stringResource(R.string.res_str_no_disturb)
                "chatting" -> stringResource(R.string.res_str_chatting)
                null -> stringResource(R.string.res_str_offline)
                else -> "---"
            }
            // The badge is declared after the image, so it is drawn over it. Only its bottom-start
            // corner is rounded, so it tucks into the image's top-end corner. The order `clip` →
            // `background` → `padding` keeps the gradient inside the rounded shape and adds 5 dp
            // of horizontal space around the text.
            Text(
                text = stateText,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clip(RoundedCornerShape(bottomStart = 8.dp))
                    .background(
                        brush = when (dto.state) {
                            "online" -> {
                                onlineStatusShape
                            }

                            "chatting" -> {
                                chattingStatusShape
                            }

                            else -> {
                                offlineStatusShape
                            }
                        }
                    )
                    .padding(horizontal = 5.dp),
                textAlign = TextAlign.Start,
                style = TextStyle(color = Color.White, fontSize = 9.sp)
            )
        }
        // Puts a fixed 12 dp between the thumbnail and the text.
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.wrapContentSize()) {
            // A null `userName` renders as an empty line rather than the text "null".
            Text(
                text = dto.userName ?: "",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle2.copy(color = userNameColor)
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = "ID: " + dto.userId,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(color = userIdColor)
            )
            // This 8 dp spacer is added even when no banner follows it.
            Spacer(modifier = Modifier.height(8.dp))
            // 如果是主播
            if (dto.isStreamer()) {
                ConstraintLayout(modifier = Modifier.wrapContentSize()) {
                    // `AuthenticatedBanner` is given the `ConstraintLayout` scope, and the value
                    // it returns is invoked at once to emit the banner.
                    AuthenticatedBanner(this)()
                }
            }
        }
    }
}

/**
 * The search page: the common page frame over the search view model, with the search bar and
 * the result list in it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UserScreen() {
    // The context and keyboard controller are read here, in composition, and passed down to
    // `SearchContentView`.
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // `CommonContentView` is typed to `CommonViewModel` and hands that instance to the lambda. The
    // `Column` scope and `vm` are then passed to the function that `SearchContentView` returns.
    CommonContentView<CommonViewModel>(modifier = Modifier.fillMaxWidth().fillMaxHeight()) { vm ->
        Column {
            SearchContentView(keyboardController, context)(this, vm)
        }
    }
}
