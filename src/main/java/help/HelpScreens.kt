package help

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.colors.colorTextPrimary
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.lib.res.main.HelpItemResDto
import com.xiaojinzi.module.base.usecase.CommonContentView

object HelpScreens {

    /** The FAQ page: its title bar slot over its content slot (the questions). */
    @Composable
    fun helpPreview() {
        Scaffold(
            topBar = FaqScreenComposables.faqTitleSlot,
            content = FaqScreenComposables.faqBodySlot,
        )

    }

    /**
     * The questions ([FaqScreenComposables.faqContentSlot]), each answer shown under its question
     * when tapped, in the common page frame run with this page's pieces: the loading dialog's
     * disposer, the event collector, the retry on the error view and the confirm dialog's answers.
     */
    @Composable
    fun helpScreen() {
        val modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
        val viewModel: FaqViewModel = viewModel()
        val context = LocalContext.current
        CommonContentView(
            vm = viewModel,
            modifier = modifier,
            dialogEffect = { DialogDisposableEffect(it) },
            events = { FaqCollectEffect(viewModel, context, it) },
            onRetry = DismissLoadingAction(viewModel),
            onCancel = CancelDialogAction(viewModel),
            onConfirm = ConfirmDialogAction(viewModel),
            content = FaqScreenComposables.faqContentSlot,
        )
    }

    @Composable
    fun helpItem(
        modifier: Modifier = Modifier,
        dto: HelpItemResDto,
    ) {
        // With plain remember, the flag resets when the item leaves composition, for example after
        // scrolling away.
        val expanded = remember { mutableStateOf(false) }
        Column(
            modifier = modifier,
        ) {
            // Clicking the question toggles the answer
            Text(
                text = dto.question,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable(onClick = ToggleVisibilityAction(expanded))
                    .padding(bottom = 12.dp),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body1.copy(color = colorTextPrimary),
            )
            AnimatedVisibility(
                visible = expanded.value,
            ) {
                with(FaqAnswerItem(dto)) { invoke() }
            }
        }
    }

}
