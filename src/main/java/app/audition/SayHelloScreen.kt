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

/** The save buttons' gradient. */
val saveButtonBrush: Brush = Brush.horizontalGradient(listOf(colorGradientStart, colorGradientEnd))

/**
 * 打招呼设置 (say-hello settings): the voice and text greetings a user keeps, in the common page
 * frame over [SayHelloViewModel]; the voice recorder and the text editor open as dialogs.
 */
object SayHelloScreen {

    @Composable
    fun SayHelloPreview() {
        Scaffold(modifier = Modifier.fillMaxSize(), content = HelloComposables.scaffoldContent)
    }

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun SayHelloEntry() {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val pagerState = rememberPagerState()
        CommonContentView<SayHelloViewModel>(contentAlignment = Alignment.TopCenter) { viewModel ->
            Column(modifier = Modifier.fillMaxSize()) {
                CommonContentScreen(viewModel, pagerState, context, scope)
            }
        }
    }
}

/** The header row of a list: its count of [LIMIT] and the add button. */
@Composable
private fun ListHeader(count: Int, onAdd: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(id = R.string.res_str_placeholder15, count, 5),
            style = MaterialTheme.typography.body1.copy(color = colorTextPrimary)
        )
        Row(
            modifier = Modifier
                .wrapContentSize()
                .border(width = 1.dp, color = MaterialTheme.colors.primary, shape = CircleShape)
                .clickableArea(onAdd)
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
                style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.primary)
            )
        }
    }
}

/** The voice greetings: each plays on a tap and opens the recorder to edit. */
@Composable
fun SayHelloHeader(modifier: Modifier, viewModel: SayHelloViewModel) {
    val context = LocalContext.current
    val voices = viewModel.voiceListObservableDTO.collectAsState(initial = null)
    val playing = ServiceManager.requiredGet(AudioPlayer::class.java)
        .currentPlayResourceObservableDTO
        .collectAsState(initial = null)
    val shape = MaterialTheme.shapes.small
    Column(modifier = modifier.clip(shape).background(MaterialTheme.colors.surface)) {
        ListHeader(voices.value?.size ?: 0, OpenUserPageAction(viewModel, context))
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            content = VoiceListContent(voices, playing, shape, viewModel, context)
        )
    }
}

/** The text greetings, each with its audit state and an edit button. */
@Composable
fun SayHelloList(modifier: Modifier, viewModel: SayHelloViewModel) {
    val context = LocalContext.current
    val textList by viewModel.textList.collectAsState(initial = null)
    Column(modifier = modifier.clip(MaterialTheme.shapes.small).background(MaterialTheme.colors.surface)) {
        ListHeader(textList?.size ?: 0, ContextInitAction(viewModel, context))
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            textList?.forEach { item ->
                Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = item.content,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.body1.copy(color = colorTextPrimary)
                        )
                        Spacer(modifier = Modifier.width(14.dp))
                        Row(
                            modifier = Modifier
                                .wrapContentSize()
                                .border(width = 0.5.dp, color = colorTextSecondary, shape = CircleShape)
                                .clickableArea(SelectTextAction(viewModel, item))
                                .padding(horizontal = 12.dp, vertical = 5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(painter = painterResource(id = R.drawable.res_edit2), contentDescription = null, modifier = Modifier.size(10.dp))
                            Spacer(modifier = Modifier.width(7.dp))
                            Text(
                                text = stringResource(id = R.string.res_str_edit),
                                style = MaterialTheme.typography.body2.copy(color = colorTextAction)
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // An unknown state reads as waiting for audit.
                        Image(
                            painter = painterResource(
                                id = when (item.state) {
                                    "succeed" -> R.drawable.emo_res_ok1
                                    "refused" -> R.drawable.emo_res_close2
                                    else -> R.drawable.emo_res_time1
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = stringResource(
                                id = when (item.state) {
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

/** The voice recorder dialog in the state [uiState] (any but LIST). */
@Composable
fun SayHelloBody(viewModel: SayHelloViewModel, uiState: SayHelloPage) {
    val tipNumber = viewModel.tipContentObservableDTO.collectAsState(initial = null)
    val isPlaying = ServiceManager.requiredGet(AudioPlayer::class.java)
        .isPlayingObservableDTO
        .collectAsState(initial = false)
    val auditionName = viewModel.currentPositionFormatTimeObservableDTO.collectAsState(initial = null)
    val recordingName = viewModel.recordFormatTimeObservableDTO.collectAsState(initial = null)
    Dialog(onDismissRequest = { viewModel.onCloseVoiceDialog() }) {
        Column {
            AuditionDialog(uiState, viewModel, tipNumber, isPlaying, auditionName, recordingName).renderContent(this)
        }
    }
}

/** The text editor dialog, for a new text greeting or the one being edited. */
@Composable
fun SayHelloContent(viewModel: SayHelloViewModel) {
    val context = LocalContext.current
    val text = viewModel.editContent.collectAsState(initial = null)
    Dialog(onDismissRequest = CloseScreenAction(viewModel)) {
        Column {
            VoiceEditDialog(text, viewModel, context)(this)
        }
    }
}
