/*
 * Compose screens for a video call: the main call screen, the beauty adjustment panels, bottom
 * sheets and the chat input bar, all reading state from a CallActions view model and its
 * callService flows. VideoCallView collects those flows into state, wraps each value with
 * rememberUpdatedState and hands them to CallScreenContent. Alongside that, it runs a gift banner
 * that slides in from the left whenever the view model emits a gift and is then handled by
 * GiftAutoDismissEffect. The other composables read view model state and write back only through
 * its methods, such as updateBeautyValue, selectBeautyItem, resetBeauty, setInputText and
 * sendMessage. The sheets animate in and out with AnimatedVisibility, sliding from the bottom by
 * their own height.
 */
package videocall.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.lib.res.user.UserInfoResDto
import com.hh.emo.videocall.module.video_call.domain.GiftAnimInfoDto
import com.hh.emo.videocall.module.video_call.domain.ViewState
import com.hh.emo.videocall.module.video_call.view.VideoCallBeautyActionItemVO
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.bean.StringItemDto
import kotlin.math.roundToInt
import app.service2.UserService
import io.clickableNoRipple
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.hh.emo.R

val IconSize = com.xiaojinzi.support.ktx.c0_2.a(60).roundToInt()

/**
 * Icon-over-label cell for one beauty action. Only the 48dp icon is clickable, so taps on the
 * label do nothing, and the label colour is forced to white on top of the theme's labelStyle.
 */
@Composable
internal fun BeautyActionItem(
    item: VideoCallBeautyActionItemVO,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = item.icon),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .clickable(onClick = onClick),
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = item.name.toValue(),
            style = MaterialTheme.typography.labelStyle.copy(color = Color.White),
        )
    }
}

/**
 * Root of the call screen. Every flow is collected with an explicit initial value, so the first
 * frame draws with defaults such as the MainMenu view state, a zero call duration and an empty
 * gift list until the flows emit.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun VideoCallView() {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val userInfo by ServiceManager.requiredGet(UserService::class.java)
        .userInfoObservableDto
        .collectAsState(initial = null)
    // CommonContentView supplies the CallActions instance to this lambda, and every flow below is
    // read from that vm.
    CommonContentView<CallActions> { vm ->
        val viewState by vm.viewStateObservableDto.collectAsState(initial = ViewState.MainMenu)
        val isMicrophoneOff by vm.callService.isMicrophoneOffObservableDto.collectAsState(initial = false)
        val isCameraOff by vm.callService.isCameraOffObservableDto.collectAsState(initial = false)
        val isShowViewOfViolationsWarning by vm.callService.isShowViewOfViolationsWarningObservableDto
            .collectAsState(initial = false)
        val isShowMenu by vm.isShowMenuObservableDto.collectAsState(initial = false)
        val isLocalCameraOn by vm.isLocalCameraOnObservableDto.collectAsState(initial = true)
        val isSpeakerOn by vm.callService.isSpeakerOnObservableDto.collectAsState(initial = true)
        com.xiaojinzi.support.ktx.w_2.a(
            "isShowViewOfViolationsWarning = $isShowViewOfViolationsWarning",
            "VideoCallViews",
        )
        val callDuration by vm.callService.callDurationObservableDto.collectAsState(initial = 0L)
        val remoteUserInfo by vm.callService.remoteUserInfoObservableDto.collectAsState(initial = null)
        val userBalance by vm.callService.userBalanceObservableDto.collectAsState(initial = null)
        val countdownProgress by vm.callService.countdownProgressObservableDto.collectAsState(initial = null)
        val giftList by vm.callService.giftListObservableDto.collectAsState(initial = emptyList())
        val isFollowed by vm.callService.isFollowedObservableDto.collectAsState(initial = false)
        // Gift state is split in two: giftAnimInfoState holds the current gift and
        // isShowGiftAnimState drives the banner's visibility. The raw State objects are kept so
        // the overlay and the dismiss effect can read and write them directly, not only through
        // the delegated vars.
        val isShowGiftAnimState = remember { mutableStateOf(false) }
        var isShowGiftAnim by isShowGiftAnimState
        val giftAnimInfoState = remember { mutableStateOf<GiftAnimInfoDto?>(null) }
        var giftAnimInfo by giftAnimInfoState
        Box(modifier = Modifier.fillMaxSize()) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .clickableNoRipple {
                        keyboardController?.hide()
                    }
            ) {
                val messages by vm.messagesObservableDto.collectAsState(initial = emptyList())
                val localVideoFloating by vm.localVideoFloatingState.collectAsState(initial = true)
                val isRemoteCameraOn by vm.callService.isRemoteCameraOnObservableDto.collectAsState(initial = true)
                val showDefenseTip by vm.callService.isShowCallTip.collectAsState(initial = false)
                val showCountdown by vm.rechargeGuideObservableDto.collectAsState(initial = false)
                // countdownSeconds shows 60 until countdownRemainingObservableDto emits, and
                // showCountdown comes from rechargeGuideObservableDto.
                val countdownSeconds by vm.countdownRemainingObservableDto.collectAsState(initial = 60L)
                // Each value goes in as a State from rememberUpdatedState, which refreshes that
                // State on every recomposition, so CallScreenContent reads current values.
                // Messages are flattened with a full-width colon, so nickname N and content hi
                // become N：hi. showMessageList stays false while the list is empty, and
                // localVideoEnabled is the inverse of isCameraOff.
                CallScreenContent(
                    messages = rememberUpdatedState(messages.map { "${it.nickname}：${it.content}" }),
                    viewModel = vm,
                    localVideoFloating = rememberUpdatedState(localVideoFloating),
                    localVideoEnabled = rememberUpdatedState(!isCameraOff),
                    remoteVideoEnabled = rememberUpdatedState(isRemoteCameraOn),
                    remoteNickname = rememberUpdatedState(remoteUserInfo?.userName.orEmpty()),
                    remoteUser = rememberUpdatedState(remoteUserInfo),
                    callDuration = rememberUpdatedState(callDuration),
                    viewState = rememberUpdatedState(viewState),
                    context = context,
                    showMessageList = rememberUpdatedState(messages.isNotEmpty()),
                    keyboardController = keyboardController,
                    showDefenseTip = rememberUpdatedState(showDefenseTip),
                    showCountdown = rememberUpdatedState(showCountdown),
                    countdownSeconds = rememberUpdatedState(countdownSeconds),
                    countdownProgress = rememberUpdatedState(countdownProgress),
                    showWarning = rememberUpdatedState(isShowViewOfViolationsWarning),
                )
            }
            // 礼物动画从左侧滑入滑出
            AnimatedVisibility(
                visible = isShowGiftAnim,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .wrapContentSize(),
                enter = slideInHorizontally(
                    animationSpec = tween(durationMillis = 150, easing = LinearEasing)
                ) { -it },
                exit = slideOutHorizontally(
                    animationSpec = tween(durationMillis = 150, easing = LinearEasing)
                ) { -it },
            ) {
                // The offset lambdas return minus the full width, so the banner starts and ends
                // entirely off the left edge, and both moves take 150 ms at linear speed.
                // GiftAnimOverlay reads the current gift from giftAnimInfoState.
                GiftAnimOverlay(giftAnimInfoState)(this)
            }
            // Restarts whenever giftAnimInfo changes: a non-null gift shows the banner, a null one
            // hides it, and then GiftAutoDismissEffect runs with both State objects. A restart
            // cancels the previous run. Because mutableStateOf compares values with structural
            // equality, a gift equal to the one already held does not restart the effect.
            LaunchedEffect(giftAnimInfo) {
                isShowGiftAnim = giftAnimInfo != null
                // 礼物展示 3 秒
                GiftAutoDismissEffect(giftAnimInfoState, isShowGiftAnimState)(this)
            }
            // Keyed on Unit, so collection starts once and lasts while VideoCallView stays
            // composed. Each emission only sets giftAnimInfo, and the effect above does the
            // showing and hiding.
            LaunchedEffect(Unit) {
                vm.giftAnimObservableDto.collect {
                    giftAnimInfo = it
                }
            }
        }
    }
}

/**
 * Draws the whole call screen by calling VideoCallView with no arguments.
 */
@Composable
internal fun CommonContentViewPreview() {
    VideoCallView()
}

/**
 * Centred white body text whose tap runs onClick through clickableNoRipple. The default onClick
 * does nothing.
 */
@Composable
internal fun ClickableText(
    modifier: Modifier = Modifier,
    dto: StringItemDto,
    onClick: () -> Unit = {},
) {
    Text(
        text = dto.toValue(),
        modifier = modifier.clickableNoRipple { onClick() },
        style = MaterialTheme.typography.bodyStyle.copy(color = Color.White),
        textAlign = TextAlign.Center,
    )
}

/**
 * Beauty adjustment panel that composes nothing while visible is false. The slider appears only
 * when currentItem is adjustable and has both a valueRange and a value. The action row is always
 * drawn while the panel is visible.
 */
@Composable
internal fun BeautyPanel(
    modifier: Modifier = Modifier,
    visible: Boolean,
    currentItem: VideoCallBeautyActionItemVO?,
    items: List<VideoCallBeautyActionItemVO>,
) {
    val context = LocalContext.current
    // viewModel() returns the CallActions held by the nearest ViewModelStoreOwner, so this panel
    // shares state with other callers only when they resolve the same owner.
    val vm: CallActions = viewModel()
    if (visible) {
        Column(modifier = modifier.fillMaxWidth()) {
            if (currentItem != null && currentItem.isAdjustable) {
                val valueRange = currentItem.valueRange
                if (valueRange != null) {
                    val value = currentItem.value
                    if (value != null) {
                        val newValue = value.toFloat()
                        com.xiaojinzi.support.ktx.w_2.a(
                            "valueRange = $valueRange, newValue = $newValue",
                            "VideoCallViews",
                        )
                        // Starts at 0 and is set by the effect below after the first frame. The
                        // user's drags then overwrite it locally.
                        var sliderValue by remember { mutableStateOf(0f) }
                        LaunchedEffect(currentItem) {
                            // 将当前值映射到滑杆的 0..1000 区间
                            val lower = valueRange.lower.toFloat()
                            val upper = valueRange.upper.toFloat()
                            // Example: range 0..100 with value 30 gives (30 - 0) / 100 * 1000 =
                            // 300, and range -50..50 with value 0 gives 500. The effect is keyed
                            // on currentItem, so selecting another item recomputes the position.
                            sliderValue = (newValue - lower) / (upper - lower) * 1000f
                        }
                        // onValueChange moves only the local slider. The view model hears the
                        // value once, when the drag ends, and gets the position on the 0..1000
                        // scale rather than a value in the item's own range.
                        Slider(
                            value = sliderValue,
                            onValueChange = {
                                sliderValue = it
                            },
                            modifier = Modifier.padding(horizontal = 24.dp, vertical = 0.dp),
                            valueRange = 0f..1000f,
                            onValueChangeFinished = {
                                vm.updateBeautyValue(sliderValue)
                            },
                        )
                    }
                }
            }
            // The reset item stays fixed at the start, while the other items scroll horizontally
            // in the remaining width given by weight(1f).
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // resetBeauty receives the Context taken from LocalContext.
                BeautyActionItem(
                    item = VideoCallBeautyActionItemVO(
                        name = com.xiaojinzi.support.ktx.n_2.i("恢复"),
                        icon = com.hh.emo.R.drawable.emo_res_recover1,
                    ),
                    onClick = {
                        vm.resetBeauty(context)
                    }
                )
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .horizontalScroll(rememberScrollState()),
                ) {
                    // 其它操作项
                    for (itemVO in items) {
                        // The spacer comes before each item, so there is also a 24dp gap between
                        // the reset item and the first scrolled item.
                        Spacer(modifier = Modifier.width(24.dp))
                        BeautyActionItem(
                            item = itemVO,
                            onClick = {
                                vm.selectBeautyItem(itemVO)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Bottom menu for beauty options that fades in while sliding up from one full height below. Its
 * viewState collection starts at BeautyMainMenu, unlike VideoCallView's MainMenu, so the content's
 * first frame assumes the beauty menu.
 */
@Composable
internal fun BeautyMainMenuSheet(
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    val vm: CallActions = viewModel()
    val viewState by vm.viewStateObservableDto.collectAsState(initial = ViewState.BeautyMainMenu)
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn() + slideInVertically(initialOffsetY = { it }),
        exit = fadeOut() + slideOutVertically(targetOffsetY = { it }),
    ) {
        VideoCallBeautyMenuContent(vm, rememberUpdatedState(viewState))(this)
    }
}

/**
 * Icon-over-label menu entry. Unlike BeautyActionItem, the whole column is clickable; it shows a
 * 24dp icon and body2 text in menuLabelColor.
 */
@Composable
internal fun MenuItemLabel(
    dto: StringItemDto,
    iconRes: Int,
    tint: Int?,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = dto.toValue(),
            style = MaterialTheme.typography.body2.copy(color = menuLabelColor),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Sheet that fades and slides up to show VideoCallToolsContent for dto. The camera flag is passed
 * inverted, so it is true when the local camera is off. isMicOn is collected inside the animated
 * content and defaults to true.
 */
@Composable
internal fun UserInfoSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    dto: UserInfoResDto,
) {
    val context = LocalContext.current
    val vm: CallActions = viewModel()
    val isLocalCameraOn by vm.isLocalCameraOnObservableDto.collectAsState(initial = true)
    val isRemoteCameraOn by vm.callService.isRemoteCameraOnObservableDto.collectAsState(initial = true)
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn() + slideInVertically { it },
        exit = fadeOut() + slideOutVertically { it },
    ) {
        val isMicOn by vm.isMicOnObservableDto.collectAsState(initial = true)
        VideoCallToolsContent(dto, rememberUpdatedState(!isLocalCameraOn), vm, rememberUpdatedState(isMicOn), context)(this)
    }
}

/**
 * Chat input bar with a single-line field and a send label. navigationBarsPadding and imePadding
 * keep it above the system bar and the keyboard.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun VideoCallMenuItem(
    vm: CallActions,
    modifier: Modifier = Modifier,
) {
    val inputText by vm.inputTextObservableDto.collectAsState(initial = "")
    val keyboardController = LocalSoftwareKeyboardController.current
    ConstraintLayout(
        modifier = modifier
            .background(color = Color.White)
            .navigationBarsPadding()
            .imePadding()
    ) {
        val (fieldRef, sendRef) = createRefs()
        val focusRequester = remember { FocusRequester() }
        // The field is controlled by the view model: typed text goes to setInputText, and the
        // field shows whatever inputTextObservableDto emits back. A keystroke therefore appears
        // only once the flow echoes it.
        BasicTextField(
            value = inputText,
            onValueChange = { vm.setInputText(it) },
            modifier = Modifier
                .constrainAs(fieldRef) {
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(sendRef.start, 12.dp)
                    centerVerticallyTo(parent)
                    // fillToConstraints stretches the field from 16dp after the start to 12dp
                    // before the send label, so the field ends before the label.
                    width = androidx.constraintlayout.compose.Dimension.fillToConstraints
                }
                .focusRequester(focusRequester)
                .padding(vertical = 14.dp),
            textStyle = TextStyle(color = Color.Black, fontSize = 14.sp),
            singleLine = true,
        )
        Text(
            text = stringResource(R.string.res_str_send),
            modifier = Modifier
                .constrainAs(sendRef) {
                    end.linkTo(parent.end, 16.dp)
                    centerVerticallyTo(parent)
                }
                .clickable {
                    vm.sendMessage()
                    keyboardController?.hide()
                }
                .padding(horizontal = 12.dp, vertical = 8.dp),
            color = Color(0xFFFF4D8B),
        )
        // Runs once, after the first composition has attached focusRequester to the field, so
        // SendMessageEffect can use it.
        LaunchedEffect(Unit) {
            SendMessageEffect(focusRequester, keyboardController)(this)
        }
    }
}
