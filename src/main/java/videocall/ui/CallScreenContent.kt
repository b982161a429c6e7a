/*
 * Builds the full video-call screen inside a ConstraintLayout: two video surfaces, a header, an
 * action bar, a message list, a bottom bar, two menus and three overlay banners. Only one of the
 * two video boxes uses the small draggable preview modifier at a time, picked by
 * localVideoFloating, and a tap on the preview asks the view model to swap them. The preview's
 * drag offset, measured position and parent size live in remembered state, and an effect snaps it
 * to the nearer side edge on release. Most other children are shown or hidden by the State flags
 * and the current ViewState, and their taps go straight to view-model calls.
 */
package videocall.ui

import android.content.Context
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.hh.emo.R
import com.hh.emo.videocall.module.video_call.domain.ViewState
import io.clickableNoRipple
import io.clipCapsule
import theme.actionButtonBackground
import theme.countdownGradientCenter
import theme.countdownGradientEnd
import theme.countdownGradientStart
import theme.defenseTipText
import theme.messageHintBackground
import theme.messageHintText
import theme.warningText
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Takes State holders rather than plain values, so each .value read below subscribes this scope
 * and a change recomposes it. It must run inside a ConstraintLayout, because it creates its refs
 * with createRefs and constrains its children against parent.
 */
@Composable
internal fun ConstraintLayoutScope.CallScreenContent(
    messages: State<List<String>>,
    viewModel: VideoCallViewModel,
    localVideoFloating: State<Boolean>,
    localVideoEnabled: State<Boolean>,
    remoteVideoEnabled: State<Boolean>,
    remoteNickname: State<String>,
    remoteUser: State<RemoteUser?>,
    callDuration: State<Long>,
    viewState: State<ViewState>,
    context: Context,
    showMessageList: State<Boolean>,
    keyboardController: SoftwareKeyboardController?,
    showDefenseTip: State<Boolean>,
    showCountdown: State<Boolean>,
    countdownSeconds: State<Long>,
    countdownProgress: State<Float?>,
    showWarning: State<Boolean>
) {
    // Each ref is used by at most one child per composition; the two video boxes share
    // fullScreenRef and previewRef, but localVideoFloating gives each box a different one.
    val (fullScreenRef, previewRef, headerRef, actionBarRef, bottomSpaceRef, bottomBarRef, messageListRef,
        defenseTipRef, countdownRef, warningRef, menuRef, beautyMenuRef) = createRefs()

    // This empty box gets its height only from the navigation-bar inset, so its top edge marks
    // where the inset begins, and the placeholder bottom bar is anchored to it.
    Box(modifier = Modifier.constrainAs(bottomSpaceRef) { bottom.linkTo(parent.bottom) }.navigationBarsPadding())
    createTopBarrier(bottomSpaceRef, actionBarRef, bottomBarRef)

    // Fills the whole parent; whichever video is not floating uses this modifier.
    val fullScreenModifier = Modifier.constrainAs(fullScreenRef) {
        width = Dimension.matchParent
        height = Dimension.matchParent
    }

    // State of the draggable video preview
    val parentSize = remember { mutableStateOf(IntSize(0, 0)) }
    val previewSize = remember { mutableStateOf(IntSize(0, 0)) }
    val previewPosition = remember { mutableStateOf(Offset.Zero) }
    val isDragging = remember { mutableStateOf(false) }
    // Offsets are in pixels and measured from the preview's constrained top-end corner, so 0 on X
    // keeps it flush right and a negative value moves it left.
    val offsetX = remember { mutableStateOf(0) }
    // The starting vertical offset comes from initialPreviewOffsetY.
    val offsetY = remember { mutableStateOf(initialPreviewOffsetY()) }
    // These always chase the raw offsets; the offset block shows them only when no drag is in
    // progress, which animates the snap.
    val animatedOffsetX = animateIntAsState(offsetX.value)
    val animatedOffsetY = animateIntAsState(offsetY.value)

    // Keyed on the drag flag, so this runs on first composition and again every time a drag starts
    // or ends; the if skips the start case. Only X is snapped; Y stays wherever the drag left it.
    LaunchedEffect(isDragging.value) {
        if (!isDragging.value) {
            // snap the preview to the nearest side once it is released
            val centerX = previewPosition.value.x + previewSize.value.width / 2f
            // Example with parent width 1080 and preview width 270: at x = 300 the center is 435,
            // which is below 540, so offsetX drops by 300 and the left edge lands at 0. At x = 600
            // the center is 735, so offsetX rises by 1080 − 270 − 600 = 210 and the right edge
            // lands at 1080.
            offsetX.value = if (centerX < parentSize.value.width / 2f) {
                offsetX.value - previewPosition.value.x.roundToInt()
            } else {
                offsetX.value + (parentSize.value.width - previewSize.value.width - previewPosition.value.x).roundToInt()
            }
        }
    }

    val previewModifier = Modifier
        .zIndex(1f)
        .offset {
            // Raw offsets while dragging keep the preview under the finger with no animation lag.
            if (isDragging.value) {
                IntOffset(offsetX.value, offsetY.value)
            } else {
                IntOffset(animatedOffsetX.value, animatedOffsetY.value)
            }
        }
        .onGloballyPositioned { coordinates ->
            previewSize.value = coordinates.size
            parentSize.value = coordinates.parentLayoutCoordinates?.size ?: IntSize(0, 0)
            previewPosition.value = coordinates.positionInParent()
        }
        .pointerInput(Unit) {
            detectDragGestures(
                onDragStart = { isDragging.value = true },
                onDragEnd = { isDragging.value = false },
                onDragCancel = { isDragging.value = false }
            ) { change, dragAmount ->
                change.consume()
                offsetX.value += dragAmount.x.roundToInt()
                offsetY.value += dragAmount.y.roundToInt()
            }
        }
        .constrainAs(previewRef) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
        .size(width = 90.dp, height = 160.dp)
        .clip(RoundedCornerShape(CornerSize(3.dp)))
        .clickableNoRipple { viewModel.swapVideoViews() }

    // Local video box. It stays at the same place in composition and only its modifier changes, so
    // a swap does not re-run the AndroidView factory.
    Box(
        modifier = if (localVideoFloating.value) previewModifier else fullScreenModifier,
        contentAlignment = Alignment.Center
    ) {
        AndroidView(factory = { viewModel.createLocalVideoView(it) }, modifier = Modifier.fillMaxSize())
        // Declared after the video view, so this placeholder image is drawn on top of it while
        // local video is off.
        if (!localVideoEnabled.value) {
            Image(
                painter = painterResource(R.drawable.emo_res_bg10),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }

    // Remote video box. It uses the opposite modifier to the local box, so exactly one of the two
    // is the preview.
    Box(
        modifier = if (!localVideoFloating.value) previewModifier else fullScreenModifier,
        contentAlignment = Alignment.Center
    ) {
        AndroidView(factory = { viewModel.createRemoteVideoView(it) }, modifier = Modifier.fillMaxSize())
        if (!remoteVideoEnabled.value) {
            Image(
                painter = painterResource(R.drawable.emo_res_bg10),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }

    // The header is pinned to the top-start corner below the status bar.
    ConstraintLayout(
        modifier = Modifier
            .constrainAs(headerRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
            .statusBarsPadding()
    ) {
        CallHeader(viewModel, remoteNickname.value, remoteUser.value, callDuration.value)
    }

    // Bottom action bar, shown only in the first view state
    if (viewState.value.ordinal == 0) {
        Row(
            modifier = Modifier
                .constrainAs(actionBarRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .navigationBarsPadding(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 makes this hint take all the width the three 40dp buttons and spacers
            // leave. clickable comes before background and padding, so the whole capsule is the
            // tap target.
            Text(
                text = stringResource(R.string.res_str_desc170),
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .clipCapsule()
                    .clickable { viewModel.openSendMessage() }
                    .background(messageHintBackground)
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(color = messageHintText, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.width(12.dp))
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(actionButtonBackground.copy(alpha = 0.22f))
                    .clickable { viewModel.openRecharge(context) }
                    .padding(horizontal = 7.dp, vertical = 8.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.res_recharge1),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // The padding leaves a 26 by 24 dp area for the icon inside the 40dp circle.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(actionButtonBackground.copy(alpha = 0.22f))
                    .clickable { viewModel.openGiftPanel(context) }
                    .padding(horizontal = 7.dp, vertical = 8.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.res_gift1),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // The padding here leaves 40 − 2×9 = 22 dp of width and 40 − 2×18 = 4 dp of height for
            // the icon.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(actionButtonBackground.copy(alpha = 0.22f))
                    .clickable { viewModel.openMoreMenu() }
                    .padding(horizontal = 9.dp, vertical = 18.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.res_more1),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = Color.White
                )
            }
        }
    }

    // Remembered outside the if, so the scroll position survives while the list is hidden.
    val listState = rememberLazyListState()
    // Keyed on Unit, so one collector lives as long as this composable. With reverseLayout, item 0
    // is the bottom-most entry, so each event scrolls there.
    LaunchedEffect(Unit) {
        viewModel.newMessageEvents.collect { listState.animateScrollToItem(0) }
    }

    // A tap on the list hides the keyboard and then leaves send-message mode.
    if (showMessageList.value) {
        LazyColumn(
            modifier = Modifier
                .clickableNoRipple {
                    keyboardController?.hide()
                    viewModel.closeSendMessage()
                }
                .heightIn(0.dp, 380.dp)
                .constrainAs(messageListRef) {
                    // Anchoring to bottomBarRef keeps the list above whichever bottom bar is
                    // shown, and the list grows upward to at most 380dp.
                    bottom.linkTo(bottomBarRef.top)
                    start.linkTo(parent.start)
                }
                .graphicsLayer { alpha = 0.99f }
                .drawWithContent {
                    // fade out the oldest messages at the top edge
                    drawContent()
                    // DstIn keeps the content only where the brush is opaque, so the top 20% ramps
                    // from invisible to fully visible.
                    drawRect(
                        brush = Brush.verticalGradient(0f to Color.Transparent, 0.2f to Color.Black),
                        blendMode = BlendMode.DstIn
                    )
                },
            state = listState,
            reverseLayout = true
        ) {
            items(messages.value) { message ->
                Text(text = message, color = Color.White)
            }
        }
    }

    // In send-message mode the input bar sits at the very bottom. Otherwise an empty 100dp box,
    // plus the inset, stands in above bottomSpaceRef, so bottomBarRef always has a child to anchor
    // the list to.
    if (viewState.value == ViewState.SendMessage) {
        SendMessageBar(
            viewModel,
            Modifier.constrainAs(bottomBarRef) { bottom.linkTo(parent.bottom) }
        )
    } else {
        Box(
            modifier = Modifier
                .constrainAs(bottomBarRef) { bottom.linkTo(bottomSpaceRef.top) }
                .padding(vertical = 50.dp)
                .navigationBarsPadding()
        )
    }

    // Both menus are always composed and get a visibility flag instead; note that MoreMenu takes
    // the modifier first, while BeautyMenu takes it second.
    MoreMenu(
        Modifier.constrainAs(menuRef) { bottom.linkTo(parent.bottom) },
        viewState.value == ViewState.MoreMenu,
        remoteUser.value
    )

    // Visible in any of the four beauty states, the main menu and its three item menus.
    BeautyMenu(
        listOf(
            ViewState.BeautyMainMenu,
            ViewState.BeautySkinItemMenu,
            ViewState.BeautyTypeItemMenu,
            ViewState.BeautyFilterItemMenu
        ).contains(viewState.value),
        Modifier.constrainAs(beautyMenuRef) { bottom.linkTo(parent.bottom) }
    )

    // This tip is centered at the top of the parent.
    if (showDefenseTip.value) {
        Row(
            modifier = Modifier
                .padding(bottom = 20.dp)
                .constrainAs(defenseTipRef) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
                .clip(RoundedCornerShape(10.dp))
                .background(Color.Black.copy(alpha = 0.15f))
                .padding(horizontal = 14.dp, vertical = 14.dp)
                .navigationBarsPadding(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.res_defense1),
                contentDescription = null,
                modifier = Modifier.size(21.dp, 24.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.res_str_desc156),
                textAlign = TextAlign.Start,
                style = TextStyle(color = defenseTipText, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            )
        }
    }

    // The countdown banner also sits top-center, so it shares that spot with the tip when both
    // flags are true.
    if (showCountdown.value) {
        Row(
            modifier = Modifier
                .constrainAs(countdownRef) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
                .clipCapsule()
                .background(
                    Brush.horizontalGradient(
                        listOf(countdownGradientStart, countdownGradientCenter, countdownGradientEnd)
                    )
                )
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .navigationBarsPadding(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.layout { measurable, constraints ->
                    // keeps the countdown badge square
                    val placeable = measurable.measure(constraints)
                    // Example: text measuring 70 by 56 px gives side 70, and the text is placed at
                    // (0, 7) so it stays centered in the square.
                    val side = max(placeable.width, placeable.height)
                    layout(side, side) {
                        placeable.place((side - placeable.width) / 2, (side - placeable.height) / 2)
                    }
                }
            ) {
                // The composition loads asynchronously; until it arrives its value is null and the
                // animation draws nothing, while the text still shows.
                val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.emo_res_count_down1))
                // matchParentSize fills the square without taking part in its measuring, and being
                // declared first puts the animation behind the number.
                LottieAnimation(
                    composition.value,
                    Modifier.matchParentSize(),
                    iterations = LottieConstants.IterateForever
                )
                // Values from 0 to 9 get a leading zero, so 5 shows as "05", while 12 shows as
                // "12".
                Text(
                    text = if (countdownSeconds.value > 9L) countdownSeconds.value.toString() else "0" + countdownSeconds.value,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                    textAlign = TextAlign.Start,
                    style = TextStyle(color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // A null progress fills the placeholder with an empty string; otherwise it is rounded,
            // so 42.6 shows as 43.
            Text(
                text = stringResource(
                    R.string.res_str_placeholder49,
                    countdownProgress.value?.roundToInt()?.toString() ?: ""
                ),
                modifier = Modifier.padding(end = 20.dp),
                textAlign = TextAlign.Start,
                style = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            )
        }
    }

    // Unlike the other banners, the warning is centered in the whole parent.
    if (showWarning.value) {
        Row(
            modifier = Modifier
                .constrainAs(warningRef) { centerTo(parent) }
                .clip(MaterialTheme.shapes.medium)
                .background(Color.Black.copy(alpha = 0.25f))
                .padding(horizontal = 14.dp, vertical = 14.dp)
                .navigationBarsPadding(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.res_warning2),
                contentDescription = null,
                modifier = Modifier.size(24.dp, 22.dp)
            )
            Spacer(modifier = Modifier.width(7.dp))
            Text(
                text = stringResource(R.string.res_str_desc9004),
                textAlign = TextAlign.Start,
                style = TextStyle(color = warningText, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            )
        }
    }
}
