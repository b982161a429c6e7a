/*
 * Draws a matching screen as one card whose content follows the ordinal of a `MatchState` value
 * read from the screen's view model. The signed-in user's info comes from `UserService` through
 * `ServiceManager`, and the matched user's info comes from the view model. Both flows are
 * collected as Compose state, so every new emission recomposes the card. The title, the right-hand
 * avatar, the close icon and the bottom button are each picked by that ordinal. A button click
 * hands the context, the view model and the live state holder to `StateChangeAction`.
 */
package app.ui.screen

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView
import app.service2.UserService
import app.theme.ColorButtonBackground
import app.theme.ColorPageBackground
import app.theme.ColorText
import app.util2.shadowModifier as avatarBaseModifier
import io.circleClip
import app.modifier.clickableArea as clickableNoRipple
import androidx.compose.foundation.layout.systemBarsPadding as contentInsetsPadding
import app.emo.compose.CoilImage as RemoteImage
import app.rallalia.MatchState

/**
 * Full-screen composable with no parameters. It gets all its data from the service registry and
 * from the view model that `CommonContentView` supplies, so callers only need to place it.
 */
@Composable
fun MatchView() {
    val context = LocalContext.current

    // Until `userInfoObservableDto` emits, `userInfo` is null, so the left avatar has no model and
    // the left name is empty.
    val userInfo by ServiceManager.requiredGet(UserService::class.java)
        .userInfoObservableDto.collectAsState(initial = null)

    // Back presses are swallowed on this page
    BackHandler {}

    // The type argument picks the view model that `CommonContentView` passes in as `vm`. The page
    // background and system-bar insets wrap the whole screen, not just the card.
    CommonContentView<DelegatingScreenViewModel>(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPageBackground)
            .contentInsetsPadding(),
    ) { vm ->
        val matchStateState = vm.matchStateFlow().collectAsState(initial = MatchState.Matching)
        // The `State` object itself is kept next to this delegated value because
        // `StateChangeAction` needs the holder, not a snapshot of the value.
        val matchState by matchStateState
        // This is the other party's info, kept apart from the signed-in user's `userInfo`. It is
        // null until the view model's flow emits, so the right-hand name stays empty until then.
        val matchedUser by vm.userInfoFlow().collectAsState(initial = null)

        Column(modifier = Modifier.fillMaxWidth(1f)) {
            // The card is inset 38dp on each side and clipped to the theme's medium shape before
            // its surface colour is drawn, so the background takes on the rounded corners.
            Column(
                modifier = Modifier
                    .padding(horizontal = 38.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(MaterialTheme.shapes.medium)
                    .background(MaterialTheme.colors.surface),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Only ordinals 0 to 3 render anything. Any other ordinal leaves the card empty,
                // with no height from its content.
                when (matchState.ordinal) {
                    0, 1, 2, 3 -> {
                        Spacer(modifier = Modifier.height(20.dp))
                        // Ordinals 0 and 1 share a title. The `else` branch cannot run here
                        // because the outer `when` already limits the ordinal to 0–3.
                        val title = when (matchState.ordinal) {
                            0, 1 -> stringResource(id = R.string.res_str_desc152)
                            2 -> stringResource(id = R.string.res_str_desc153)
                            3 -> stringResource(id = R.string.res_str_desc154)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // A `Box` is used so the close icon can be placed at its top-end corner on
                        // top of the centred title without moving the title.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .wrapContentHeight(),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = title,
                                textAlign = TextAlign.Start,
                                style = TextStyle(
                                    color = ColorText,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                ),
                            )
                            // The close icon only shows in the last state
                            if (matchState.ordinal == 3) {
                                // The -8dp/-6dp offset pulls the icon toward the card corner. The
                                // 4dp/2dp padding comes after the click modifier, so the tap area
                                // is larger than the 16dp icon. If the context is not an
                                // `Activity`, the safe cast gives null and the tap does nothing.
                                Image(
                                    painter = painterResource(id = R.drawable.res_delete1),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .offset(x = (-8).dp, y = (-6).dp)
                                        .align(Alignment.TopEnd)
                                        .clickableNoRipple {
                                            (context as? Activity)?.finish()
                                        }
                                        .padding(horizontal = 4.dp, vertical = 2.dp)
                                        .size(16.dp),
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(5.dp))
                        // Three columns sit side by side: the own avatar, the animation, and the
                        // other avatar. The 24dp horizontal padding keeps the two avatars off the
                        // card edges.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .padding(horizontal = 24.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Column(
                                modifier = Modifier.wrapContentSize(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // The image is clipped to a 62dp circle, filled white, inset 2dp
                                // and clipped again. This leaves a 2dp white ring around the
                                // picture. The blue argument here and the red one on the right set
                                // the two avatars apart.
                                RemoteImage(
                                    modifier = avatarBaseModifier(Color.Blue)
                                        .size(62.dp)
                                        .circleClip()
                                        .background(Color.White)
                                        .padding(2.dp)
                                        .circleClip(),
                                    model = userInfo?.userIconUrl,
                                )
                                Spacer(modifier = Modifier.height(10.dp))
                                Text(
                                    text = userInfo?.userName ?: "",
                                    textAlign = TextAlign.Start,
                                    style = TextStyle(
                                        color = ColorText,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Normal,
                                    ),
                                )
                            }
                            // `weight(1f)` gives this column all the width left between the two
                            // fixed-size avatar columns. The -10dp offset lifts it above the row's
                            // vertical centre.
                            Column(
                                modifier = Modifier
                                    .offset(y = (-10).dp)
                                    .weight(1f, fill = true)
                                    .wrapContentHeight(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // The composition loads asynchronously, so it is null on the first
                                // frames and the animation draws nothing until loading finishes.
                                val composition by rememberLottieComposition(
                                    LottieCompositionSpec.RawRes(R.raw.emo_res_love2)
                                )
                                // `aspectRatio(1f)` makes the square's height equal its weighted
                                // width. `Int.MAX_VALUE` iterations keep the animation looping for
                                // as long as the screen is shown.
                                LottieAnimation(
                                    composition = composition,
                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .aspectRatio(1f),
                                    iterations = Int.MAX_VALUE,
                                )
                            }
                            Column(
                                modifier = Modifier.wrapContentSize(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // A placeholder picture while waiting, the matched user's icon once matched
                                val otherAvatar: Any? = when (matchState.ordinal) {
                                    // The model type depends on the state: ordinal 1 gives a
                                    // drawable resource id, ordinal 2 gives a URL string, and
                                    // ordinals 0 and 3 give null. `RemoteImage` therefore receives
                                    // a value typed as `Any?`.
                                    1 -> R.drawable.emo_res_girl3
                                    2 -> matchedUser?.userIconUrl
                                    else -> null
                                }
                                RemoteImage(
                                    modifier = avatarBaseModifier(Color.Red)
                                        .size(62.dp)
                                        .circleClip()
                                        .background(Color.White)
                                        .padding(2.dp)
                                        .circleClip(),
                                    model = otherAvatar,
                                )
                                Spacer(modifier = Modifier.height(10.dp))
                                // This name comes from `matchedUser`, not from the state. It shows
                                // whenever the view model has emitted a user, in any of the four
                                // ordinals.
                                Text(
                                    text = matchedUser?.userName ?: "",
                                    textAlign = TextAlign.Start,
                                    style = TextStyle(
                                        color = ColorText,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Normal,
                                    ),
                                )
                            }
                        }
                        // The button appears only in ordinals 1 and 3. In ordinals 0 and 2 the
                        // card goes straight from the avatar row to the bottom spacer.
                        if (matchState.ordinal == 1 || matchState.ordinal == 3) {
                            Spacer(modifier = Modifier.height(18.dp))
                            // Each ordinal has its own label. The empty `else` cannot be reached
                            // because the enclosing `if` already limits the ordinal to 1 or 3.
                            val buttonText = when (matchState.ordinal) {
                                1 -> stringResource(id = R.string.res_str_desc161)
                                3 -> stringResource(id = R.string.res_str_desc10)
                                else -> ""
                            }
                            // Clipping comes before `clickable`, so the touch area matches the
                            // rounded pill shape. The 10dp vertical padding is applied inside the
                            // background, which gives the button its height.
                            Text(
                                text = buttonText,
                                modifier = Modifier
                                    .padding(horizontal = 60.dp)
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .circleClip()
                                    .clickable {
                                        // A new action is built on each click. It receives the
                                        // `State` holder rather than the unwrapped value, so it
                                        // can read whatever state is current when it runs.
                                        StateChangeAction(context, vm, matchStateState).invoke()
                                    }
                                    .background(ColorButtonBackground)
                                    .padding(horizontal = 0.dp, vertical = 10.dp),
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                ),
                            )
                        }
                        // This bottom spacer is added in all four ordinals, giving the card the
                        // same bottom margin with or without the button.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}

/**
 * Calls `MatchView` with nothing added or changed.
 */
@Composable
fun MatchViewWrap() {
    MatchView()
}
