/*
 * Builds a full-screen dimmed page that hosts a coin reward dialog, driven by a
 * ConfirmDialogUseCaseImpl view model. The public composable hands that view model to the base
 * CommonContentView frame along with retry, cancel and confirm callbacks; cancel and confirm emit
 * a ConfirmAction into the view model's resultFlow. Inside the frame, ContentLambdaBody collects
 * the status and coin flows and picks a layout. While the status is PreOpen it shows a one-shot
 * Lottie animation; once it is Opened it shows an amount card with close and acknowledge buttons.
 * Any other status draws nothing.
 */
package app.ui.dialog

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coin.free.CoinStatus
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.hh.emo.R

import app.colors.AppColors
import app.colors.colorTextSecondary
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import usecase.ConfirmAction
import format.formatAmount
import theme.MaskColor

/**
 * The new-user award dialog over a dimmed page, in the common page frame of the screen's
 * [ConfirmDialogUseCaseImpl] (its loading dialog and error tips).
 */
@Composable
fun CommonContentView() {
    // Captured once here, then used by the finish handler and passed into ContentLambdaBody for
    // the click actions.
    val context = LocalContext.current
    val modifier = Modifier
        .fillMaxSize()
        .background(color = MaskColor)
    // viewModel() returns the instance already held by the current ViewModelStoreOwner, so
    // recompositions share one view model.
    val viewModel: ConfirmDialogUseCaseImpl = viewModel()
    // The common page frame run with this page's pieces: a finish event closes the page
    // (ContextSideEffect), the loading state shows the loading dialog (DialogVisibilityEffect) and
    // DialogDisposer drops it, tips are shown (TipEffect).
    com.xiaojinzi.module.base.usecase.CommonContentView(
        vm = viewModel,
        modifier = modifier,
        dialogEffect = { dialogState -> { DialogDisposer(dialogState) } },
        events = { progressDialogState ->
            viewModel.finishEvents
                .onEach { ContextSideEffect(context) }
                .launchIn(this)
            viewModel.loadingState
                .onEach { DialogVisibilityEffect(it, progressDialogState) }
                .launchIn(this)
            viewModel.tipEvents
                .onEach { TipEffect(it) }
                .launchIn(this)
        },
        onRetry = { viewModel.retryInit() },
        onCancel = { viewModel.resultFlow.tryEmit(ConfirmAction.CANCEL) },
        onConfirm = { viewModel.resultFlow.tryEmit(ConfirmAction.CONFIRM) },
    ) { vm ->
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // vm is the instance the frame hands back, and context is the Compose context captured
            // above.
            ContentLambdaBody(vm = vm, context = context)
        }
    }
}

/**
 * Chooses the dialog body from the status flow and reads the coin flow for the amount text.
 */
@Composable
private fun ContentLambdaBody(vm: ConfirmDialogUseCaseImpl, context: Context) {
    // Until the flows emit, status is PreOpen and progress is 0f, so the animation shows first,
    // and an Opened card reached before any coin value formats 0f.
    val status by vm.getStatusFlow().collectAsState(initial = CoinStatus.PreOpen)
    val progress by vm.getCoinFlow().collectAsState(initial = 0f)
    // Only PreOpen and Opened have layouts; every other status falls to the empty branch.
    when (status) {
        CoinStatus.PreOpen -> {
            // 预开投阶段
            Box(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 0.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // rememberLottieComposition loads the raw resource asynchronously, so composition
                // stays null for the first frames.
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.emo_res_red_packet1)
                )
                // Remembered so it survives recomposition; it starts at 0x0, so the first frame
                // has no lift, and is read by the offset lambda below.
                val sizeState = remember { mutableStateOf(IntSize(0, 0)) }
                // onSizeChanged sits outermost and reports the layout size, which fillMaxWidth and
                // aspectRatio(1f) make a square as wide as the parent; scale and offset change
                // only drawing. At 360 px wide, the lambda offset gives y = -36 px and runs at
                // placement, so size changes move it without recomposition. The tap area is the
                // unscaled square. iterations = 1 plays it once.
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier
                        .onSizeChanged(PositionUpdater(sizeState))
                        .clickable(onClick = ShowDialogAction(vm, context))
                        .scale(1.1514f)
                        .offset { IntOffset(x = 0, y = -sizeState.value.height / 10) }
                        .fillMaxWidth()
                        .aspectRatio(1f),
                    iterations = 1,
                )
            }
        }

        // Amount card shown once the coin has been opened.
        CoinStatus.Opened -> {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 6.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // The close icon is aligned to the end and pulled 37dp inward. clickable comes
                    // after size, so the tap area is the 24dp icon.
                    Image(
                        painter = painterResource(id = R.drawable.emo_res_close1),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.End)
                            .offset(x = (-37).dp)
                            .size(24.dp)
                            .clickable(onClick = FinishAction(context)),
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    // Fixes the card to the background's width-to-height ratio: 339 dp wide gives
                    // about 357 dp tall, so the text offsets below line up with the artwork.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(0.9498525f)
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.emo_res_bg25),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(),
                        )
                        // Box stacks children, so this column is drawn over the background image
                        // at the same size.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // A fixed 108dp gap from the card top comes before the amount.
                            Spacer(modifier = Modifier.height(108.dp))
                            // Shows the latest value from the coin flow, formatted by
                            // formatAmount.
                            Text(
                                text = formatAmount(progress),
                                textAlign = TextAlign.Start,
                                style = TextStyle(
                                    color = AppColors.primary,
                                    fontSize = 50.sp,
                                    fontWeight = FontWeight.Bold,
                                ),
                            )
                            Text(
                                text = stringResource(id = R.string.res_str_desc157),
                                textAlign = TextAlign.Start,
                                style = TextStyle(
                                    color = colorTextSecondary,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                ),
                            )
                            // The column height is bounded by the aspect-ratio box, so this weight
                            // takes all leftover space and pushes the button down to 34dp above
                            // the card bottom.
                            Spacer(modifier = Modifier.weight(1f))
                            // clickable is on the 160x38 dp box, so a tap anywhere on it, text
                            // included, runs DismissAction with the captured context.
                            Box(
                                modifier = Modifier
                                    .size(160.dp, 38.dp)
                                    .clickable(onClick = DismissAction(context))
                            ) {
                                // matchParentSize takes the box's size without changing it.
                                Image(
                                    painter = painterResource(id = R.drawable.emo_res_bg26),
                                    contentDescription = null,
                                    modifier = Modifier.matchParentSize(),
                                )
                                // Centered in the button, then nudged 2dp right.
                                Text(
                                    text = stringResource(id = R.string.res_str_got_it),
                                    modifier = Modifier
                                        .offset(x = 2.dp)
                                        .align(Alignment.Center),
                                    textAlign = TextAlign.Start,
                                    style = TextStyle(
                                        color = colorTextSecondary,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold,
                                    ),
                                )
                            }
                            // Bottom margin under the button.
                            Spacer(modifier = Modifier.height(34.dp))
                        }
                    }
                }
            }
        }

        else -> {}
    }
}

/**
 * Renders the full page through the same entry point, view model lookup included.
 */
@Preview
@Composable
fun CommonContentPreview() {
    CommonContentView()
}
