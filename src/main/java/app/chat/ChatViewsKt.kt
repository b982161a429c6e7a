/*
 * Builds a chat screen in Compose: a page with an app bar and a greeting body, covered on demand
 * by a modal bottom sheet with two pages, a message list and a play-resource list. The sheet opens
 * or hides when one of two string flags arrives on s_2.b, and any move of the sheet to hidden
 * stops the AudioPlayer obtained from ServiceManager. The selected tab is held by
 * ChatViewModelDelegate: tab clicks write it, and the pager follows it and also writes it back
 * after a swipe. sayHelloDialogHost adds toast tips and a confirm dialog when the view model is a
 * BaseViewModel. playResourceBar lists resources below a header for the item now playing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.ui.AppBar
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.i
import com.xiaojinzi.support.ktx.s_2
import app.service.AudioPlayer
import common.collectPageState
import common.stopPlayback
import app.dialog.ui.ConfirmDialog
import io.appClickable
import io.roundClip
import keyboard.KeyboardObserver
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import theme.AppBarContentColor
import theme.DragHandleColor
import theme.HighlightColor
import theme.PageBackgroundColor
import app.mvvm.BaseViewModel

/**
 * The sheet content may launch coroutines from composition, which this lint check would
 * otherwise flag.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun chatViewWrap() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val screenConfig = LocalConfiguration.current
    // Scoped to the nearest ViewModelStoreOwner, so sayHelloDialogHost below gets this same
    // instance when it asks for the same class.
    val viewModel = viewModel<ChatViewModelDelegate>()
    // Starts as null until the flow emits, which is why the title below needs a fallback.
    val userInfo = viewModel.userInfoUseCase.getUserInfoFlow().collectAsState(initial = null)
    val tabIndex by viewModel.getTabIndexFlow().collectAsState(initial = 0)
    // skipHalfExpanded leaves the sheet only Hidden and Expanded. The lambda always returns true,
    // so no transition is ever vetoed; it only adds the side effect of stopping audio on the way
    // to Hidden.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = SwipeableDefaults.AnimationSpec,
        skipHalfExpanded = true,
        confirmValueChange = {
            // playback stops as soon as the sheet gets hidden
            if (it == ModalBottomSheetValue.Hidden) {
                ServiceManager.requiredGet(AudioPlayer::class.java).stopPlayback()
            }
            true
        },
    )

    // opens or closes the sheet on say-hello events
    LaunchedEffect(Unit) {
        // Emissions that are not Strings are dropped by the cast, and only the two flags pass the
        // filter. launchIn(this) ties collection to this effect, so it is cancelled when
        // chatViewWrap leaves composition.
        s_2.b
            .mapNotNull {
                it as? String
            }
            .filter {
                it == "EmoChatShowSayHelloEventFlag" ||
                        it == "EmoChatCloseSayHelloEventFlag"
            }.onEach {
                if (it == "EmoChatShowSayHelloEventFlag") {
                    // Picks HalfExpanded only if the sheet's anchors include it; otherwise the
                    // sheet opens fully.
                    sheetState.animateTo(
                        if (sheetState.hasHalfExpandedState) {
                            ModalBottomSheetValue.HalfExpanded
                        } else {
                            ModalBottomSheetValue.Expanded
                        }
                    )
                } else if (it == "EmoChatCloseSayHelloEventFlag") {
                    // Audio is stopped here before the hide animation starts, not after it ends.
                    ServiceManager.requiredGet(AudioPlayer::class.java).stopPlayback()
                    sheetState.hide()
                }
            }
            .launchIn(this)
    }

    ModalBottomSheetLayout(
        sheetContent = {
            val pagerState = rememberPagerState()
            LaunchedEffect(tabIndex) {
                // The check avoids a redundant scroll when the index change came from the pager
                // itself via the collector below.
                if (tabIndex != pagerState.currentPage) {
                    pagerState.animateScrollToPage(tabIndex)
                }
            }
            LaunchedEffect(pagerState) {
                // Pushes every settled page change, including swipes, back into the view model,
                // closing the loop with the effect above.
                snapshotFlow { pagerState.currentPage }.collect {
                    viewModel.setTabIndex(it)
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((screenConfig.screenHeightDp * 19 / 40).dp)
                    .clip(
                        MaterialTheme.shapes.large.copy(
                            bottomEnd = CornerSize(0.dp),
                            bottomStart = CornerSize(0.dp),
                        )
                    )
                    .background(MaterialTheme.colors.background),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(6.dp))
                // Drag handle: a 46x4dp bar with rounded ends.
                Box(
                    modifier = Modifier
                        .size(46.dp, 4.dp)
                        .roundClip()
                        .background(DragHandleColor)
                )
                Spacer(modifier = Modifier.height(8.dp))
                TabRow(
                    selectedTabIndex = tabIndex,
                    modifier = Modifier.fillMaxWidth(),
                    backgroundColor = Color.White,
                    indicator = { tabPositions ->
                        TabRowDefaults.Indicator(
                            modifier = with(TabRowDefaults) {
                                // tabPositions is indexed directly, so tabIndex has to stay within
                                // 0..1, matching the two tabs created below.
                                Modifier.tabIndicatorOffset(tabPositions[tabIndex])
                            }
                        )
                    },
                    divider = {},
                    tabs = {
                        repeat(2) { index ->
                            Tab(
                                selected = tabIndex == index,
                                onClick = {
                                    scope.launch {
                                        // Called from a coroutine, as in the pager collector
                                        // above, because the click callback is not one. The pager
                                        // then follows through the tabIndex effect.
                                        viewModel.setTabIndex(index)
                                    }
                                },
                            )
                        }
                    },
                )
                Spacer(modifier = Modifier.height(9.dp))
                // Page 0 shows messages and page 1 shows play resources; count must match the two
                // tabs.
                HorizontalPager(
                    count = 2,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    state = pagerState,
                ) { page ->
                    if (page == 0) {
                        chatMessageList(viewModel, Modifier.fillMaxSize())
                    } else {
                        playResourceBar(viewModel, Modifier.fillMaxSize())
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(id = R.string.res_str_desc62),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 58.dp, vertical = 0.dp)
                        .clip(MaterialTheme.shapes.small)
                        .appClickable(false) {
                        }
                        .background(MaterialTheme.colors.primary)
                        .padding(horizontal = 0.dp, vertical = 10.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(
                        color = Color.DarkGray,
                        fontSize = 15.sp,
                    ),
                )
                // Keeps the last 12dp gap above the system navigation bar.
                Spacer(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .height(12.dp)
                )
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
    ) {
        // Main page beneath the sheet.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(PageBackgroundColor),
        ) {
            AppBar(
                backgroundColor = PageBackgroundColor,
                titleColor = AppBarContentColor,
                iconColor = AppBarContentColor,
                onBackClick = {
                    viewModel.onBackClick()
                },
                title = i(userInfo.value?.userName ?: ""),
                rightIconRsd = R.drawable.res_more1,
                onRightClick = {
                    viewModel.onMoreClick(context)
                },
            )

            // Passing the sheet's visibility lets the body scroll back to the top each time the
            // sheet opens.
            sayHelloDialogHost(sheetState.isVisible)
        }
    }
}

@Composable
fun chatMessageList(viewModel: ChatViewModelDelegate, mModifier: Modifier) {
    // Starts empty, so the list renders with no rows until the first emission.
    val messageListState = viewModel.getMessages().collectAsState(initial = emptyList())

    LazyColumn(modifier = mModifier) {
        // Each row's click handler is a SendSayHelloAction built for that message.
        items(messageListState.value) { message ->
            Text(text = message.content, modifier = Modifier.clickable(onClick = SendSayHelloAction(viewModel, message)).padding(horizontal = 16.dp, vertical = 10.dp))
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun sayHelloDialogHost(isVisible: Boolean = false) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val lazyListState = rememberLazyListState()
    // Hides the software keyboard controller whenever the observer reports the keyboard as hidden.
    KeyboardObserver { isShow ->
        if (!isShow) {
            keyboardController?.hide()
        }
    }
    // one of the greeting hints, picked at random
    val hintText = stringResource(
        id = remember {
            listOf(
                R.string.res_str_desc9000,
                R.string.res_str_desc9001,
                R.string.res_str_desc9002,
                R.string.res_str_desc9003,
            ).random()
        }
    )
    // Hides the keyboard once when this host first enters composition.
    LaunchedEffect(Unit) {
        keyboardController?.hide()
    }

    val viewModel = viewModel<ChatViewModelDelegate>()
    // When the view model is not a BaseViewModel, the page state falls back to success and no
    // confirm dialog is shown.
    val viewState = if (viewModel is BaseViewModel) {
        collectPageState(viewModel.getPageInitStateFlow(), PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }
    // While this flow holds a non-null value, the dialog at the end of this function is shown.
    val showConfirmDialog: ShowConfirmDialog? = if (viewModel is BaseViewModel) {
        viewModel.showConfirmDialogInfoFlow()
            .collectAsState(initial = null)
            .value
    } else {
        null
    }
    val toastContext = LocalContext.current
    // The current toast is held in state so that a new tip can cancel the previous one instead of
    // queueing behind it.
    val toastState = remember {
        mutableStateOf(Toast.makeText(toastContext, "", Toast.LENGTH_SHORT))
    }
    // Cancels any toast still on screen when this host leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            toastState.value.cancel()
        }
    }
    LaunchedEffect(Unit) {
        if (viewModel is BaseViewModel) {
            // Each tip is shown with toString(); the previous toast is cancelled first, so rapid
            // tips replace one another.
            viewModel.tipFlow().collect { tip ->
                toastState.value.cancel()
                toastState.value = Toast.makeText(toastContext, tip.toString(), Toast.LENGTH_SHORT)
                toastState.value.show()
            }
        }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Keyed on isVisible, so it reruns on every change but scrolls only when the sheet has
            // become visible.
            LaunchedEffect(isVisible) {
                if (isVisible) {
                    lazyListState.scrollToItem(0)
                }
            }
            ChatViewBody(hintText, lazyListState)
        }
    }

    if (showConfirmDialog != null) {
        // Both buttons only forward to the BaseViewModel; the view model decides whether to clear
        // the flow value and close the dialog.
        ConfirmDialog(
            negative = showConfirmDialog.negative,
            positive = showConfirmDialog.positive,
            title = showConfirmDialog.title,
            content = showConfirmDialog.content,
            onClick = {
                (viewModel as? BaseViewModel)?.confirmDialogConfirm()
            },
            onCancel = {
                (viewModel as? BaseViewModel)?.confirmDialogCancel()
            }
        )
    }
}

@Composable
fun playResourceBar(viewModel: ChatViewModelDelegate, mModifier: Modifier) {
    val playResourceList = viewModel.getPlayResourceList()
        .collectAsState(initial = emptyList())

    // Null until the player emits a current item; while null, no header row is added.
    val currentPlay = ServiceManager.requiredGet(AudioPlayer::class.java)
        .getCurrentPlayResourceObservableDTO()
        .collectAsState(initial = null)

    // An 11% alpha tint shared by the header row and the list content.
    val backgroundColor = HighlightColor.copy(alpha = 0.11f)

    LazyColumn(modifier = mModifier) {
        // The header is added only while something is playing, so the list's first item shifts by
        // one when playback starts or stops.
        currentPlay.value?.let { play ->
            item {
                Text(
                    text = play.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = backgroundColor),
                )
            }
        }
        // VoiceListContent returns a builder that is then applied to this LazyListScope, adding
        // the resource rows after the optional header.
        VoiceListContent(playResourceList, currentPlay, backgroundColor, viewModel)(this)
    }
}
