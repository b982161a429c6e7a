/*
 * Builds the Compose ringing page shown before a video call connects, for both the calling and the
 * receiving side. CommonBaseUseCase hands the whole page to VideoCallScreen, while
 * VideoCallPrepareView lays out the ringing content over a cropped background image.
 * VideoCallPrepareView collects three flows, each starting from null: the invite message and the
 * other user's info from the view model, and the account info from the service found through
 * ServiceManager. Whether an invite message is present picks the role, and the role then picks the
 * hint text, the price row and the buttons. Taps go straight to the view model: cancelPreparation
 * for the caller, and detach or attach with the given context for the callee.
 */
package common.ui

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import widget.NetworkImage as UserAvatar
import colors.CallTextColor
import colors.PriceTextColor
import colors.TipBackgroundColor
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView
import kotlin.math.roundToInt
import io.circleClip
import app.modifier.clickableArea as clickableNoRipple
import app.service2.UserService as UserSpi
import app.usecase.VideoCallScreen

/**
 * Adds no layout or state of its own, so any change to loading or the view model's setup belongs
 * in VideoCallScreen.
 */
@Composable
fun CommonBaseUseCase()
{
    // The first commit's inlined frame of this page (app/usecase/VideoCallScreenKt.kt): loading,
    // error and retry, the view model started with the page's context, then VideoCallPrepareView.
    VideoCallScreen()
}

/**
 * The ringing page's content over its view model [vm]: the other user, the hint, the callee's
 * price, and cancel (caller) or reject and answer (callee), which get [context].
 */
@Composable
fun VideoCallPrepareView(context: Context, vm: CallViewModelDelegate) {
    // Read on every recomposition through ServiceManager, and null until the flow's first value,
    // so anything that depends on it stays hidden until then.
    val userInfo by ServiceManager.requiredGet(UserSpi::class.java).userInfoObservableDto.collectAsState(null)
    run {
        // No invite message means this side placed the call. Because the flow starts at null, the
        // page draws as the caller until an invite arrives, and a callee can briefly see the
        // caller's layout.
        val isCaller = vm.observeInviteMessage().collectAsState(null).value == null
        // Stays null until the view model emits, so the avatar, the name and the price below each
        // need their own fallback.
        val targetUserInfo by vm.observeUserInfo().collectAsState(null)
        Box(modifier = Modifier.fillMaxSize()) {
            // Placed first in the Box so it is drawn underneath the Column. Crop fills the screen
            // at any aspect ratio by trimming the edges rather than letterboxing.
            Image(
                painter = painterResource(R.drawable.emo_res_bg15),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // statusBarsPadding moves the 24dp top gap below the status bar, so the avatar is
            // never covered.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(24.dp))
                // The url is null while targetUserInfo has not loaded yet, so this image must cope
                // with having no address.
                UserAvatar(
                    modifier = Modifier
                        .size(80.dp)
                        .circleClip(),
                    url = targetUserInfo?.userIconUrl,
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Shows an empty string rather than nothing, so the layout below keeps its
                // position before the name loads.
                Text(
                    text = targetUserInfo?.userName ?: "",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle2.copy(color = Color.White),
                )
                Spacer(modifier = Modifier.height(6.dp))
                // The hint is the only text that changes with the role: res_str_desc97 for the
                // caller and res_str_desc111 for the callee.
                Text(
                    text = stringResource(
                        if (isCaller) R.string.res_str_desc97 else R.string.res_str_desc111
                    ),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = CallTextColor),
                )
                Spacer(modifier = Modifier.height(75.dp))
                // The order of modifiers matters here. The first padding (30dp) sits outside the
                // clip and background and acts as a margin. The second (18dp by 11dp) sits inside
                // the tinted, rounded box and spaces the text from its edge.
                Text(
                    text = stringResource(R.string.res_str_desc24),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 30.dp, vertical = 0.dp)
                        .wrapContentHeight()
                        .clip(MaterialTheme.shapes.small)
                        .background(color = TipBackgroundColor)
                        .padding(horizontal = 18.dp, vertical = 11.dp),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.body2.copy(color = CallTextColor),
                )
                // Takes all the space left in the Column, which pushes the price row and the
                // buttons to the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))
                // The callee's price is only shown to the receiving side when the current account is a user
                if (!isCaller) {
                    // A null userInfo compares false, so both the price row and its 40dp spacer
                    // are left out until account info arrives.
                    if (userInfo?.isUser() == true) {
                        // Bottom alignment lines up the baselines of the 16sp label and the 24sp
                        // amount. The label's extra 2dp bottom padding raises it slightly.
                        Row(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .wrapContentSize(),
                            verticalAlignment = Alignment.Bottom,
                        ) {
                            Text(
                                text = stringResource(R.string.res_str_desc173),
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(bottom = 2.dp),
                                textAlign = TextAlign.Start,
                                style = TextStyle(
                                    color = PriceTextColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                ),
                            )
                            // The price is rounded to the nearest whole number, so 12.4 shows as
                            // 12 and 12.5 as 13. When targetUserInfo is still null, 0 is passed to
                            // the placeholder.
                            Text(
                                text = stringResource(
                                    R.string.res_str_placeholder4,
                                    targetUserInfo?.let { it.videoPrice.roundToInt() } ?: 0
                                ),
                                modifier = Modifier.wrapContentSize(),
                                textAlign = TextAlign.Start,
                                style = TextStyle(
                                    color = PriceTextColor,
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.Bold,
                                ),
                            )
                        }
                        Spacer(modifier = Modifier.height(40.dp))
                    }
                }
                // The 62dp side padding keeps the buttons in from the screen edges. The weighted
                // spacers inside then divide up the rest of the width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .wrapContentHeight()
                        .padding(horizontal = 62.dp, vertical = 0.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The caller gets one button with equal weighted spacers on each side, so
                    // cancel sits in the centre of the row.
                    if (isCaller) {
                        Spacer(modifier = Modifier.weight(1f, true))
                        // clickableNoRipple makes the whole column the tap target, including the
                        // icon and the label. The caller's only action is cancelPreparation, which
                        // takes no context.
                        Column(
                            modifier = Modifier
                                .wrapContentSize()
                                .clickableNoRipple { vm.cancelPreparation() },
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(
                                painter = painterResource(R.drawable.res_telephone3),
                                contentDescription = null,
                                modifier = Modifier.size(60.dp),
                            )
                            Spacer(modifier = Modifier.height(10.dp))
                            Text(
                                text = stringResource(R.string.res_str_cancel),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.body1.copy(color = CallTextColor),
                            )
                        }
                        Spacer(modifier = Modifier.weight(1f, true))
                    } else {
                        // Reject is drawn with the same icon as the caller's cancel button, but it
                        // calls detach with the page's context.
                        Column(
                            modifier = Modifier
                                .wrapContentSize()
                                .clickableNoRipple { vm.detach(context) },
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(
                                painter = painterResource(R.drawable.res_telephone3),
                                contentDescription = null,
                                modifier = Modifier.size(60.dp),
                            )
                            Spacer(modifier = Modifier.height(10.dp))
                            Text(
                                text = stringResource(R.string.res_str_reject),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.body1.copy(color = CallTextColor),
                            )
                        }
                        // The one spacer between the two columns pushes reject to the start of the
                        // row and answer to the end.
                        Spacer(modifier = Modifier.weight(1f, true))
                        // Answer is the only button that calls attach. Like reject, it passes the
                        // context that VideoCallPrepareView received.
                        Column(
                            modifier = Modifier
                                .wrapContentSize()
                                .clickableNoRipple { vm.attach(context) },
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(
                                painter = painterResource(R.drawable.res_telephone2),
                                contentDescription = null,
                                modifier = Modifier.size(60.dp),
                            )
                            Spacer(modifier = Modifier.height(10.dp))
                            Text(
                                text = stringResource(R.string.res_str_answer1),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.body1.copy(color = CallTextColor),
                            )
                        }
                    }
                }
                // navigationBarsPadding comes before height, so the spacer is the navigation bar
                // inset plus 30dp tall. This keeps the buttons above the system bar.
                Spacer(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .height(30.dp)
                )
            }
        }
    }
}

/**
 * Draws the same screen as CommonBaseUseCase, then adds a back handler that is enabled by default.
 * The handler stays registered for as long as this composable is in composition.
 */
@Composable
fun CommonBaseUseCasePreview() {
    CommonBaseUseCase()
    // Back presses are swallowed while this screen is shown
    BackHandler {}
}
