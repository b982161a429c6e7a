/*
 * Builds the result page shown after a video call from three flows on a view model and one on the
 * user service. The current user is read first, outside CommonContentView, so the streamer flag is
 * known before any row is drawn. Inside, viewState picks what the card shows: a looping Lottie
 * animation while loading, a call summary on success, or a message on error. Success and Error
 * both end in a gradient close button that calls vm.toFinish(), and a star panel fed by the score
 * flow slides in below the card only on success for accounts where isUser() is true.
 */
package app.videocall.result2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.hh.emo.R
import com.hh.emo.videocall.module.video_call_result.domain.VideoCallResultViewState
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView
import numberformat.formatAmount
import theme.ContentColor
import theme.GradientEndColor
import theme.GradientStartColor
import theme.LoadingTipColor
import theme.SubTitleColor
import theme.TitleColor
import timeformat.formatCallDuration
import app.service2.UserService

/**
 * Draws the whole page, including the full-screen background, a scrollable column, the
 * state-driven card and the optional star panel, with every piece reading state collected here.
 */
@Composable
fun VideoCallResultContent() {

    // Collected with an initial null, so until the service emits, isStreamer is false and the star
    // panel's isUser() check fails; the first frames therefore use the non-streamer strings and
    // fields.
    val userInfo by ServiceManager.requiredGet(UserService::class.java)
        .userInfoObservableDto
        .collectAsState(initial = null)
    // 是否是主播
    val isStreamer = userInfo?.isStreamer() ?: false

    // CommonContentView receives the view model type as a type argument and passes the instance as
    // vm; every flow below is read from that instance, so all content must stay inside this
    // lambda.
    CommonContentView<VideoCallResultViewModel> { vm ->

        val viewState by vm.viewState.collectAsState(initial = VideoCallResultViewState.Loading)
        // Starts as null, so each field read below goes through ?. and needs a fallback: "0:00"
        // for the duration, 0f for the amounts, and an empty string for the hang-up line.
        val result by vm.result.collectAsState(initial = null)
        // Kept as a State object rather than a delegated value, so it is handed whole to
        // VideoCallResultStars and read there.
        val score = vm.score.collectAsState(initial = null)

        // Consumes the back press on this page
        BackHandler { }

        // Emitted before the Column and cropped to cover the full size without distortion; it
        // takes no content description because it is decorative.
        Image(
            painter = painterResource(id = R.drawable.emo_res_bg121),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // Scrolling is needed because the fixed parts alone are tall: the 152dp top gap plus the
        // card's 444dp minimum is already 596dp before the status bar inset and the star panel.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // statusBarsPadding comes before height, so the inset is added on top of the 152dp; on
            // a 24dp status bar the spacer takes 176dp and the card still starts 152dp below the
            // bar.
            Spacer(
                modifier = Modifier
                    .statusBarsPadding()
                    .height(152.dp)
            )

            // heightIn keeps the card at least 444dp tall in every state, so the short loading
            // layout does not shrink the card, while the longer success layout may make it grow
            // taller.
            Box(
                modifier = Modifier
                    .padding(horizontal = 6.dp, vertical = 0.dp)
                    .fillMaxWidth()
                    .heightIn(min = 444.dp),
            ) {

                // matchParentSize sizes the card image to the Box after the other children are
                // measured, so the image follows the content height and never sets it.
                Image(
                    painter = painterResource(id = R.drawable.emo_res_bg122),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop,
                )

                // Any state other than Loading, Success or Error falls to the empty else branch,
                // which leaves only the card background visible.
                when (viewState) {

                    VideoCallResultViewState.Loading -> {
                        // The 154dp spacer pushes the animation and tip down into the card, which
                        // otherwise sits at the top of its 444dp minimum.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Spacer(modifier = Modifier.height(154.dp))
                            // The composition is loaded from a raw resource and is null until
                            // ready, so the animation slot stays blank for the first frames.
                            val composition by rememberLottieComposition(
                                LottieCompositionSpec.RawRes(R.raw.res_loading3)
                            )
                            // With width 50dp and aspect ratio 1.3333334, the height works out to
                            // 37.5dp; IterateForever keeps it playing for as long as the state
                            // stays Loading.
                            LottieAnimation(
                                composition = composition,
                                modifier = Modifier
                                    .width(50.dp)
                                    .aspectRatio(1.3333334f),
                                iterations = LottieConstants.IterateForever,
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                            Text(
                                text = stringResource(id = R.string.res_str_desc115),
                                style = MaterialTheme.typography.body1.copy(
                                    color = LoadingTipColor,
                                    fontSize = 16.sp,
                                ),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }

                    // Shows a title, a line that depends on how the call ended, the duration and
                    // three amount rows, then the close button.
                    VideoCallResultViewState.Success -> {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Spacer(modifier = Modifier.height(62.dp))
                            Text(
                                text = stringResource(id = R.string.res_str_desc2),
                                style = TextStyle(
                                    color = TitleColor,
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.Medium,
                                ),
                                textAlign = TextAlign.Center,
                            )
                            Spacer(modifier = Modifier.height(12.dp))
                            // A true value and a false value each pick their own string; a null
                            // value, as when result has not yet arrived, gives an empty string.
                            val isUserHangUp = result?.isUserHangUp
                            Text(
                                text = when (isUserHangUp) {
                                    true -> stringResource(id = R.string.res_str_desc114)
                                    false -> stringResource(id = R.string.res_str_desc113)
                                    else -> ""
                                },
                                style = TextStyle(
                                    color = SubTitleColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                ),
                                textAlign = TextAlign.Center,
                            )
                            Spacer(modifier = Modifier.height(35.dp))
                            // wrapContentWidth makes the four rows share one column as wide as the
                            // widest row, and the outer CenterHorizontally places that block in
                            // the middle of the card.
                            Column(
                                modifier = Modifier.wrapContentWidth(),
                            ) {
                                // The formatted duration fills the placeholder string; when result
                                // or its duration is null, the literal "0:00" is used instead.
                                Text(
                                    text = stringResource(
                                        id = R.string.res_str_placeholder6,
                                        result?.duration?.formatCallDuration() ?: "0:00",
                                    ),
                                    style = TextStyle(
                                        color = ContentColor,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Medium,
                                    ),
                                    textAlign = TextAlign.Center,
                                )
                                Spacer(modifier = Modifier.height(20.dp))
                                // The streamer flag picks both the string and the field: streamers
                                // see anchorVideoCallIncome, others see userVideoCallCost. The
                                // elvis covers the whole if-expression, so a missing result or a
                                // null field becomes 0f before formatAmount.
                                Text(
                                    text = stringResource(
                                        id = if (isStreamer) R.string.res_str_placeholder37 else R.string.res_str_placeholder36,
                                        (
                                            if (isStreamer) {
                                                result?.anchorVideoCallIncome
                                            } else {
                                                result?.userVideoCallCost
                                            } ?: 0f
                                        ).formatAmount(),
                                    ),
                                    style = TextStyle(
                                        color = ContentColor,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Medium,
                                    ),
                                    textAlign = TextAlign.Center,
                                )
                                Spacer(modifier = Modifier.height(20.dp))
                                // Same pattern as the row above: anchorGiftIncome for streamers
                                // and userGiftCost for everyone else, with 0f when absent.
                                Text(
                                    text = stringResource(
                                        id = if (isStreamer) R.string.res_str_placeholder39 else R.string.res_str_placeholder38,
                                        (
                                            if (isStreamer) {
                                                result?.anchorGiftIncome
                                            } else {
                                                result?.userGiftCost
                                            } ?: 0f
                                        ).formatAmount(),
                                    ),
                                    style = TextStyle(
                                        color = ContentColor,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Medium,
                                    ),
                                    textAlign = TextAlign.Center,
                                )
                                Spacer(modifier = Modifier.height(20.dp))
                                // Same pattern again for the totals: anchorIncomeTotal or
                                // userCostTotal, with 0f when absent. The shown code does not
                                // compute these from the two rows above.
                                Text(
                                    text = stringResource(
                                        id = if (isStreamer) R.string.res_str_placeholder41 else R.string.res_str_placeholder40,
                                        (
                                            if (isStreamer) {
                                                result?.anchorIncomeTotal
                                            } else {
                                                result?.userCostTotal
                                            } ?: 0f
                                        ).formatAmount(),
                                    ),
                                    style = TextStyle(
                                        color = ContentColor,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Medium,
                                    ),
                                    textAlign = TextAlign.Center,
                                )
                            }
                            Spacer(modifier = Modifier.height(40.dp))
                            // Modifier order matters here. The outer 72dp padding narrows the
                            // button. The clip then gives the click ripple and the gradient a
                            // fully rounded shape, and the last 12dp padding sits inside the
                            // gradient to set the button's height around the text.
                            Text(
                                text = stringResource(id = R.string.res_str_close),
                                modifier = Modifier
                                    .padding(horizontal = 72.dp, vertical = 0.dp)
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .clip(CircleShape)
                                    .clickable {
                                        // BackHandler swallows the back press, so this click and
                                        // the one in the Error branch are the only exits the page
                                        // offers; both ask the view model to finish.
                                        vm.toFinish()
                                    }
                                    .background(
                                        brush = Brush.horizontalGradient(
                                            colors = listOf(GradientStartColor, GradientEndColor)
                                        )
                                    )
                                    .padding(horizontal = 0.dp, vertical = 12.dp),
                                style = MaterialTheme.typography.button.copy(color = Color.White),
                                textAlign = TextAlign.Center,
                            )
                            Spacer(modifier = Modifier.height(60.dp))
                        }
                    }

                    // Repeats the title and close button from Success but shows no figures, only a
                    // single message string between them.
                    VideoCallResultViewState.Error -> {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Spacer(modifier = Modifier.height(62.dp))
                            Text(
                                text = stringResource(id = R.string.res_str_desc2),
                                style = TextStyle(
                                    color = TitleColor,
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.Medium,
                                ),
                                textAlign = TextAlign.Center,
                            )
                            Spacer(modifier = Modifier.height(100.dp))
                            Text(
                                text = stringResource(id = R.string.res_str_desc162),
                                style = TextStyle(
                                    color = SubTitleColor,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                ),
                                textAlign = TextAlign.Center,
                            )
                            Spacer(modifier = Modifier.height(50.dp))
                            Text(
                                text = stringResource(id = R.string.res_str_close),
                                modifier = Modifier
                                    .padding(horizontal = 72.dp, vertical = 0.dp)
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .clip(CircleShape)
                                    .clickable {
                                        // Same exit as the Success button, which is needed because
                                        // back presses are consumed on this page.
                                        vm.toFinish()
                                    }
                                    .background(
                                        brush = Brush.horizontalGradient(
                                            colors = listOf(GradientStartColor, GradientEndColor)
                                        )
                                    )
                                    .padding(horizontal = 0.dp, vertical = 12.dp),
                                style = MaterialTheme.typography.button.copy(color = Color.White),
                                textAlign = TextAlign.Center,
                            )
                            Spacer(modifier = Modifier.height(60.dp))
                        }
                    }

                    else -> {}

                }

            }

            // Shown only when userInfo is non-null, isUser() returns true, and viewState is
            // Success; either condition becoming false animates the panel back out.
            AnimatedVisibility(
                visible = userInfo?.isUser() == true && viewState == VideoCallResultViewState.Success,
            ) {
                // VideoCallResultStars is called with the score State and vm, and the value it
                // returns is then invoked to emit the panel.
                VideoCallResultStars(starsState = score, viewModel = vm)()
            }

        }

    }

}

/**
 * Public entry point that only delegates to VideoCallResultContent, which does all of the drawing.
 */
@Composable
fun VideoCallResultScreen() {
    VideoCallResultContent()
}
