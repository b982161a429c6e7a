/*
 * Builds the Compose screen for a list of text entries and a list of voice entries, each capped at
 * five. SayHelloContent gets a SayHelloViewModel from viewModel(). If that model is a
 * BusinessViewModel, its page init state picks between a spinner, an error view and the content,
 * and its confirm dialog is drawn on top; any other model goes straight to the content. The list
 * composables collect view-model flows that start as null, so counts read 0 until the first value
 * arrives. Each click builds an action from the view model and either the context or the entry,
 * then invokes it at once.
 */
package app.audition

import android.app.Dialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import audio.AudioPlayService
import business.BusinessViewModel
import color.colorGradientEnd
import color.colorGradientStart
import color.colorTextAction
import color.colorTextPrimary
import color.colorTextSecondary
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import common.rememberConfirmDialog
import ext.clickableNoRipple
import pagestate.CircleLoading
import pagestate.ErrorView
import pagestate.collectViewState
import record.RecordController
import app.dialog.ui.ConfirmDialog
import widget.TitleCard

/**
 * Horizontal gradient from colorGradientStart to colorGradientEnd, built once when the file loads
 * and shared by every caller.
 */
val sayHelloGradientBrush: Brush =
    Brush.horizontalGradient(listOf(colorGradientStart, colorGradientEnd))

/**
 * 一些预览代码
 */
@Composable
fun SayHelloPreview() {
    // SayHelloContent gets its own view model, so the preview needs no arguments beyond the
    // Scaffold around it.
    Scaffold(modifier = Modifier.fillMaxSize()) {
        SayHelloContent()
    }
}

/**
 * Wraps the text list in a TitleCard whose header slot is left empty.
 */
@Composable
fun SayHelloTextView(
    viewModel: SayHelloViewModel
) {
    val context = LocalContext.current
    val sayHelloText by viewModel.sayHelloTextFlow.collectAsState(initial = null)
    TitleCard(header = { }) {
        SayHelloList(viewModel = viewModel)
    }
}

/**
 * Draws a header row with the entry count and an add button, then one block per entry showing its
 * content, an edit button and a review-state badge.
 */
@Composable
fun SayHelloList(
    modifier: Modifier = Modifier,
    viewModel: SayHelloViewModel
) {
    val context = LocalContext.current
    // Stays null until the flow first emits, so the header count reads 0 and no entries are drawn
    // before then.
    val textList by viewModel.textListFlow.collectAsState(initial = null)
    Column(modifier = modifier.background(color = MaterialTheme.colors.surface)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.res_str_placeholder15, textList?.size ?: 0, 5),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body1.copy(color = colorTextPrimary)
            )
            Spacer(modifier = Modifier.width(14.dp))
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .border(width = 1.dp, color = MaterialTheme.colors.primary, shape = CircleShape)
                    .clickableNoRipple { ContextInitAction(viewModel, context)() }
                    .padding(horizontal = 12.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.res_add4),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp),
                    tint = MaterialTheme.colors.primary
                )
                Spacer(modifier = Modifier.width(7.dp))
                Text(
                    text = stringResource(id = R.string.res_str_add),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.primary)
                )
            }
        }
        // A plain scrolling Column composes every entry at once, unlike the voice list, which uses
        // a LazyColumn.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null list draws nothing, and the index is discarded because only the item is used.
            textList?.forEachIndexed { _, item ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 12.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight 1 gives the text all width the edit button leaves over, and a
                        // single ellipsized line keeps long content from pushing that button off
                        // the row.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = item.content,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.body1.copy(color = colorTextPrimary)
                        )
                        Spacer(modifier = Modifier.width(14.dp))
                        Row(
                            modifier = Modifier
                                .wrapContentSize()
                                .border(width = 0.5.dp, color = colorTextSecondary, shape = CircleShape)
                                .clickableNoRipple { SelectTextAction(viewModel, item)() }
                                .padding(horizontal = 12.dp, vertical = 5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.res_edit2),
                                contentDescription = null,
                                modifier = Modifier.size(10.dp)
                            )
                            Spacer(modifier = Modifier.width(7.dp))
                            Text(
                                text = stringResource(id = R.string.res_str_edit),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.body2.copy(color = colorTextAction)
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    Row(
                        modifier = Modifier.wrapContentSize(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Maps the entry state to an icon: "succeed" gets the ok icon and
                        // "refused" the close icon, while "wait_audit" and any unknown or
                        // unexpected state share the time icon.
                        Image(
                            painter = painterResource(
                                id = when (item.state) {
                                    "wait_audit" -> R.drawable.emo_res_time1
                                    "succeed" -> R.drawable.emo_res_ok1
                                    "refused" -> R.drawable.emo_res_close2
                                    else -> R.drawable.emo_res_time1
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // Uses the same state mapping as the icon above, so both must change
                        // together; an unknown state falls back to the same label as "wait_audit".
                        Text(
                            text = stringResource(
                                id = when (item.state) {
                                    "wait_audit" -> R.string.res_str_tip56
                                    "succeed" -> R.string.res_str_tip85
                                    "refused" -> R.string.res_str_desc71
                                    else -> R.string.res_str_tip56
                                }
                            ),
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.body2.copy(color = colorTextSecondary)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Hosts the page: it resolves the view model, decides the view state, and places loading, error or
 * list content in a full-size centred Box.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun SayHelloContent() {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val pagerState = rememberPagerState()
    LaunchedEffect(pagerState.currentPage) {
    }
    // The content slot runs in BoxScope and receives the view model, and it is only invoked once
    // the state is STATE_SUCCESS.
    val contentView: @Composable BoxScope.(SayHelloViewModel) -> Unit = { vm ->
        SayHelloTextView(viewModel = vm)
    }
    // Page state handling: loading, error, content and the confirm dialog
    val modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
    val contentAlignment = Alignment.Center
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses the same model and its flows.
    val viewModel: SayHelloViewModel = viewModel()
    val isBusinessViewModel = viewModel is BusinessViewModel
    // Only a BusinessViewModel exposes a page init state; any other model is treated as already
    // loaded, so its content shows on the first frame.
    val viewState = if (isBusinessViewModel) {
        // Turns pageInitStateObservableDTO into a ViewState, with PageInitState.INIT_NORMAL passed
        // as the second argument.
        collectViewState(
            (viewModel as BusinessViewModel).pageInitStateObservableDTO,
            PageInitState.INIT_NORMAL
        )
    } else {
        ViewState.STATE_SUCCESS
    }
    // The confirm dialog exists only for a BusinessViewModel; otherwise it stays null and nothing
    // is drawn after the Box.
    val confirmDialog = if (isBusinessViewModel) {
        rememberConfirmDialog(viewModel as BusinessViewModel)
    } else {
        null
    }
    val localContext = LocalContext.current
    // Remembered so that the same holder survives recomposition and can be reached from the
    // dispose callback below.
    val loadingDialog = remember { mutableStateOf<Dialog?>(null) }
    DisposableEffect(Unit) {
        // When the composable leaves composition, this dismisses whatever dialog the holder still
        // references, so that dialog does not stay on screen after the page is gone.
        onDispose {
            loadingDialog.value?.dismiss()
        }
    }
    LaunchedEffect(Unit) {
    }
    Box(
        modifier = modifier,
        contentAlignment = contentAlignment
    ) {
        // STATE_INIT and STATE_LOADING both show the same 60-size spinner, so the user sees no
        // difference between not started and in progress.
        when (viewState) {
            ViewState.STATE_INIT, ViewState.STATE_LOADING -> {
                CircleLoading(modifier = Modifier, size = 60)
            }
            ViewState.STATE_ERROR -> {
                // An empty click handler on a full-size box takes taps on the error screen without
                // any ripple, so they are not passed to what lies beneath.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableNoRipple { },
                    contentAlignment = Alignment.Center
                ) {
                    ErrorView()
                }
            }
            ViewState.STATE_SUCCESS -> {
                // Runs the content slot inside this Box's scope, passing the view model resolved
                // above.
                contentView(viewModel)
            }
            else -> {
            }
        }
    }
    // Drawn after the Box, so that when confirmDialog is non-null the dialog appears over the page
    // content.
    confirmDialog?.let {
        ConfirmDialog(it.negative, it.positive, it.title, it.content, { }, { })
    }
}

/**
 * Wraps the voice list in a TitleCard whose header slot is left empty.
 */
@Composable
fun SayHelloVoiceView(
    viewModel: SayHelloViewModel,
    recordController: RecordController
) {
    val recordDuration by viewModel.recordDurationFlow.collectAsState(initial = null)
    val recordFilePath by viewModel.recordFilePathFlow.collectAsState(initial = null)
    val recordText by viewModel.recordTextFlow.collectAsState(initial = null)
    val isPlaying by ServiceManager.requiredGet(AudioPlayService::class.java)
        .isPlayingObservableDTO
        .collectAsState(initial = false)
    TitleCard(header = { }) {
        SayHelloVoiceList(viewModel = viewModel)
    }
}

/**
 * Mirrors the text list's header with a count and an add button, but builds its rows lazily
 * through VoiceListContent.
 */
@Composable
fun SayHelloVoiceList(
    modifier: Modifier = Modifier,
    viewModel: SayHelloViewModel
) {
    val context = LocalContext.current
    val shape = MaterialTheme.shapes.small
    val voiceList by viewModel.voiceListFlow.collectAsState(initial = null)
    // Observes the resource that AudioPlayService is currently playing, starting as null, so rows
    // can tell which voice entry is active.
    val currentPlayResource by ServiceManager.requiredGet(AudioPlayService::class.java)
        .currentPlayResourceObservableDTO
        .collectAsState(initial = null)
    Column(modifier = modifier.background(color = MaterialTheme.colors.surface)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 9.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.res_str_placeholder15, voiceList?.size ?: 0, 5),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body1.copy(color = colorTextPrimary)
            )
            Spacer(modifier = Modifier.width(14.dp))
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .border(width = 1.dp, color = MaterialTheme.colors.primary, shape = CircleShape)
                    .clickableNoRipple { OpenUserPageAction(viewModel, context)() }
                    .padding(horizontal = 12.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.res_add4),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp),
                    tint = MaterialTheme.colors.primary
                )
                Spacer(modifier = Modifier.width(7.dp))
                Text(
                    text = stringResource(id = R.string.res_str_add),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.primary)
                )
            }
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // VoiceListContent returns a LazyListScope extension that is applied to this scope;
            // the current list and play resource are wrapped in new state holders on each
            // recomposition, so the rows follow whatever values are collected at that moment.
            VoiceListContent(mutableStateOf(voiceList), mutableStateOf<Any?>(currentPlayResource), shape, viewModel, context)(this)
        }
    }
}
