/*
 * Shows a page for entering a multi-line description and saving it. CommonPage puts PageContent
 * inside a Scaffold. PageContent gets a CommonViewModel and passes it to CommonContentView,
 * together with handlers for dialogs, events, retry, cancel and confirm. In the content lambda it
 * collects two view-model flows. The description flow fills the text field and the character
 * counter. The saving flow enables or disables the save button, and clicking that button calls
 * submit with the Android context.
 */
package app.commonbase

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import androidx.lifecycle.viewmodel.compose.viewModel
import component.HorizontalLine
import io.circleClip
import theme.HintTextColor
import theme.InputBackgroundColor
import app.dialog.ui.editableTextField

/**
 * The top bar has an empty title, and the background comes from the theme, so the bar only
 * reserves space above the content.
 */
@Composable
fun CommonPage() {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
            )
        },
        backgroundColor = MaterialTheme.colors.background,
    ) {
        PageContent()
    }
}

@Composable
fun PageContent() {
    // The context is read here, during composition, because a CompositionLocal can't be read
    // inside the non-composable click lambda that later passes it to submit.
    val context = LocalContext.current
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions and configuration changes reuse the same CommonViewModel instead of building
    // a new one.
    val viewModel: CommonViewModel = viewModel()
    // The common page frame run with this page's pieces: the loading dialog's disposer, the event
    // collector, the retry on the error view and the confirm dialog's answers.
    CommonContentView(
        vm = viewModel,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        dialogEffect = { DialogDisposerEffect(it) },
        events = { commonContentEffect(viewModel, context, it) },
        onRetry = retryAction(viewModel),
        onCancel = cancelAction(viewModel),
        onConfirm = confirmAction(viewModel),
    ) { vm ->
        val descInput by vm.getDescInput().collectAsState(initial = null)
        // Until the flows emit, the field shows "" and the counter shows 0 (from the null input),
        // and the button stays dimmed and unclickable (from false).
        val canSave by vm.getSavingFlow().collectAsState(initial = false)
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Vertical layout: a 40dp gap, the 200dp input box, a divider, a 60dp gap, then the
            // save button.
            Spacer(modifier = Modifier.height(40.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .padding(horizontal = 12.dp, vertical = 0.dp)
                    .clip(MaterialTheme.shapes.small)
                    .background(InputBackgroundColor),
            ) {
                // weight(1f) gives the field whatever height the 200dp box has left after the
                // counter Text, which keeps the counter pinned at the bottom.
                editableTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    text = descInput ?: "",
                    placeholder = {},
                    singleLine = false,
                    maxLines = Int.MAX_VALUE,
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 14.dp),
                    // At most 64 characters are kept (tipTextHandler).
                    onTextChanged = tipTextHandler(vm),
                )
                // Character count of the current input
                Text(
                    modifier = Modifier.padding(end = 12.dp, bottom = 12.dp),
                    text = "${descInput?.length ?: 0}",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2.copy(
                        color = HintTextColor,
                        fontSize = 13.sp,
                    ),
                )
            }
            HorizontalLine()
            Spacer(modifier = Modifier.height(60.dp))
            // Modifier order matters: the 28dp padding before clip and background leaves side
            // margins outside the button, while the 12dp vertical padding after clickable lies
            // inside both the coloured area and the touch area.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 28.dp, vertical = 0.dp)
                    .circleClip()
                    .background(
                        // Dimmed while saving is not allowed
                        if (canSave) {
                            MaterialTheme.colors.primary
                        } else {
                            // For example, a fully opaque primary colour is drawn at alpha 0.5
                            // here.
                            MaterialTheme.colors.primary.copy(alpha = 0.5f)
                        }
                    )
                    .clickable(enabled = canSave) {
                        // This runs only when canSave is true, because clickable is disabled
                        // otherwise.
                        vm.submit(context = context)
                    }
                    .padding(horizontal = 0.dp, vertical = 12.dp),
                text = stringResource(id = R.string.res_str_save),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button.copy(
                    color = Color.White,
                    fontSize = 16.sp,
                ),
            )
        }
    }
}
