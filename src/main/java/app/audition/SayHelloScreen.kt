/*
 * Wraps the say-hello settings in the common page frame and opens its two dialogs. SayHelloEntry
 * passes a pager state, the context and a composition-bound coroutine scope to CommonContentScreen
 * for the SayHelloViewModel that CommonContentView supplies. The top-level SayHelloBody collects
 * the tip, is-playing, playback-position and recording-time flows into states and hands them to
 * AuditionDialog inside a Dialog. SayHelloContent does the same with the edited text and
 * VoiceEditDialog. The object's SayHelloBody, which takes a Composer, forwards to that dialog
 * through a ComposableCall created once with the object.
 */
package app.audition

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import g0.ComposableCall
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.modifier.clickableArea
import app.service.AudioPlayer
import color.colorGradientEnd
import color.colorGradientStart
import color.colorTextAction
import color.colorTextPrimary
import color.colorTextSecondary
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView
import sayhello.voice.SayHelloPage

/** The save buttons' gradient ([sayHelloGradientBrush]). */
val saveButtonBrush: Brush get() = sayHelloGradientBrush

/**
 * 打招呼设置 (say-hello settings): the voice and text greetings a user keeps, in the common page
 * frame over [SayHelloViewModel]; the voice recorder and the text editor open as dialogs.
 */
object SayHelloScreen {

    /**
     * Created once when the object initialises and shared by every call of the Composer-taking
     * SayHelloBody below.
     */
    private val sayHelloBody = ComposableCall("app.audition.SayHelloScreenKt", "SayHelloBody", SayHelloViewModel::class.java, 4)

    /** The voice recorder dialog ([SayHelloBody]) called with its Composer, as its restart lambda calls it. */
    fun SayHelloBody(viewModel: SayHelloViewModel, uiState: SayHelloPage, composer: Composer, changed: Int) {
        // Passes the view model, state, composer and changed flags on unchanged, so the dialog
        // recomposes with the caller's composer.
        sayHelloBody.call(viewModel, uiState, composer, changed)
    }

    @Composable
    fun SayHelloPreview() {
        // The preview renders only the scaffold content, so it needs no SayHelloViewModel or
        // CommonContentView.
        Scaffold(modifier = Modifier.fillMaxSize(), content = HelloComposables.scaffoldContent)
    }

    /**
     * The opt-in is required because the accompanist `rememberPagerState` is marked with
     * ExperimentalPagerApi.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun SayHelloEntry() {
        val context = LocalContext.current
        // The scope is cancelled when SayHelloEntry leaves the composition, so work launched
        // through it by CommonContentScreen stops with the page.
        val scope = rememberCoroutineScope()
        val pagerState = rememberPagerState()
        // CommonContentView provides the SayHelloViewModel to the lambda. Content is pinned to the
        // top centre rather than centred.
        CommonContentView<SayHelloViewModel>(contentAlignment = Alignment.TopCenter) { viewModel ->
            Column(modifier = Modifier.fillMaxSize()) {
                CommonContentScreen(viewModel, pagerState, context, scope)
            }
        }
    }
}

/** The voice greetings ([SayHelloVoiceList]). */
@Composable
fun SayHelloHeader(modifier: Modifier, viewModel: SayHelloViewModel) = SayHelloVoiceList(modifier, viewModel)

/** The voice recorder dialog in the state [uiState] (any but LIST). */
@Composable
fun SayHelloBody(viewModel: SayHelloViewModel, uiState: SayHelloPage) {
    // Each state starts at its `initial` value (null, or false for playing) until its flow emits,
    // and AuditionDialog reads them as State objects.
    val tipNumber = viewModel.tipContentObservableDTO.collectAsState(initial = null)
    // The playing flag comes from the shared AudioPlayer service, not from the view model, so it
    // reflects any playback the service is running.
    val isPlaying = ServiceManager.requiredGet(AudioPlayer::class.java)
        .isPlayingObservableDTO
        .collectAsState(initial = false)
    val auditionName = viewModel.currentPositionFormatTimeObservableDTO.collectAsState(initial = null)
    val recordingName = viewModel.recordFormatTimeObservableDTO.collectAsState(initial = null)
    // Back or a tap outside the dialog calls onCloseVoiceDialog. The dialog shows only while
    // SayHelloBody stays in the composition.
    Dialog(onDismissRequest = { viewModel.onCloseVoiceDialog() }) {
        Column {
            // renderContent receives the Column's scope, so the dialog's pieces lay out
            // vertically.
            AuditionDialog(uiState, viewModel, tipNumber, isPlaying, auditionName, recordingName).renderContent(this)
        }
    }
}

/** The text editor dialog, for a new text greeting or the one being edited. */
@Composable
fun SayHelloContent(viewModel: SayHelloViewModel) {
    val context = LocalContext.current
    // The edited text is null until the flow emits. VoiceEditDialog gets the State itself and
    // reads it when it draws.
    val text = viewModel.editContent.collectAsState(initial = null)
    // CloseScreenAction(viewModel) is itself the dismiss lambda, so dismissing the editor runs
    // that action.
    Dialog(onDismissRequest = CloseScreenAction(viewModel)) {
        Column {
            VoiceEditDialog(text, viewModel, context)(this)
        }
    }
}
