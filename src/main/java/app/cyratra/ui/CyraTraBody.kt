/*
 * Draws the list area with a sound switch pinned over its top end. The content area shows one of
 * three views: while state is false, a looping Lottie animation with a tappable prompt; once state
 * is true, either CyraTraListBuilder's empty view or CyraTraListContent's rows. The switch's icon
 * follows soundOn, and taps on it go to CyraTraBackAction.
 */
package app.cyratra.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.util2.shadowModifier as colorModifier
import app.modifier.clickableArea as appClickable
import app.theme.gradientColorEnd
import app.theme.gradientColorStart
import app.theme.soundButtonColor
import app.theme.textColorHint
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.hh.emo.R
import com.hh.emo.lib.res.user.CyraTraListItemResDto

/**
 * Takes State holders rather than plain values, so the value reads happen inside this body, where
 * Compose tracks them; viewModel is only passed on to the actions and the list rows.
 */
@Composable
fun CyraTraBody(
    state: State<Boolean>,
    orders: State<List<CyraTraListItemResDto>>,
    viewModel: CyraTraListViewModel,
    soundOn: State<Boolean>,
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // soundButton is the only reference, so the content Box below is unconstrained and fills
        // the layout from its top start, while the switch, declared later, is drawn over it. The
        // switch's modifier chain clips before clickable and background, so the ripple and the
        // gradient take the shape with square end corners, and padding comes after background so
        // the gradient also covers the padding.
        val (soundButton) = createRefs()
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // While state is false, no list is shown, whatever orders holds.
            if (state.value) {
                // The empty case still uses a LazyColumn, which keeps a scrollable child under
                // SwipeRefresh so pull-to-refresh stays available with no rows.
                if (orders.value.isEmpty()) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = CyraTraListBuilder,
                    )
                } else {
                    // A new CyraTraListContent is built on each recomposition; it holds the State
                    // itself and reads orders.value only when the lazy list runs its content.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = CyraTraListContent(
                            items = orders,
                            viewModel = viewModel,
                        ),
                    )
                }
            } else {
                Column(
                    modifier = Modifier.wrapContentSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The composition is remembered per raw resource and is null while it loads;
                    // during that time LottieAnimation draws nothing.
                    val composition by rememberLottieComposition(
                        LottieCompositionSpec.RawRes(R.raw.emo_res_other1)
                    )
                    LottieAnimation(
                        composition = composition,
                        iterations = LottieConstants.IterateForever,
                    )
                    Spacer(modifier = Modifier.height(0.dp))
                    // The text is the tap target: clicking it runs CyraTraStartAction, which calls
                    // the use case's start().
                    Text(
                        text = stringResource(id = R.string.res_str_desc158),
                        modifier = Modifier.appClickable(onClick = CyraTraStartAction(viewModel)),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = textColorHint,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                }
            }
        }
        // Sound switch attached to the top end of the layout
        Box(
            modifier = colorModifier(soundButtonColor)
                .clip(
                    CircleShape.copy(
                        topEnd = CornerSize(0.dp),
                        bottomEnd = CornerSize(0.dp),
                    )
                )
                .clickable(onClick = CyraTraBackAction(viewModel))
                .constrainAs(soundButton, ConstrainTopToParent)
                .background(
                    Brush.horizontalGradient(
                        colors = listOf(gradientColorStart, gradientColorEnd),
                    )
                )
                .padding(horizontal = 8.dp, vertical = 15.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Shows the open icon when soundOn is true and the closed icon otherwise; soundOn
            // starts as true before its flow emits, so the open icon appears first.
            Image(
                painter = painterResource(
                    id = if (soundOn.value) R.drawable.res_sound_open1 else R.drawable.res_sound_close1
                ),
                contentDescription = null,
                modifier = Modifier.size(28.dp, 25.dp),
            )
        }
    }
}
