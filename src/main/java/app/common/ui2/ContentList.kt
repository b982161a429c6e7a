/*
 * Builds the loaded report page from three view-model flows and sends each user action back to the
 * view model through small action objects; showErrorTips separately turns the view model's tip
 * events into toasts. The reason list, the selected reason and the typed text are collected as
 * Compose state, so each new value recomposes the column. A tap on a reason goes to
 * ShowReportAction bound to that reason, typing goes to SetContentLambda, and submit runs
 * InitAction with the context. showErrorTips shares one MutableState<Toast> with its caller so
 * that only one toast is up at a time.
 */
package app.common.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.dialog.ui.editableTextField
import app.mvvm.UiController
import app.theme.ItemTextColor
import app.theme.RingColor
import com.hh.emo.R
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.contentWithContext
import kotlinx.coroutines.flow.collect

/**
 * The loaded report page: the reasons to choose from (one selected at a time), an optional
 * description and the submit button.
 */
@Composable
fun ContentList(viewModel: ReportViewModel, context: Context) {
    // Starts as an empty list, so until the first list arrives the page shows only the
    // description, the text field and the button.
    val reasons by viewModel.reportList.collectAsState(initial = emptyList())
    // Null means nothing is chosen yet, so no row is highlighted.
    val selected by viewModel.reportItems.collectAsState(initial = null)
    // Null until text is set; orEmpty below shows it as an empty field.
    val reportContent by viewModel.reportContent.collectAsState(initial = null)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        ReportComposables.reportDescription()
        Spacer(modifier = Modifier.height(12.dp))
        // Each row gets its own ShowReportAction bound to its reason, so the handler knows which
        // row was tapped. ReportContentLambda returns a composable that the trailing () invokes at
        // once. A row is highlighted by id match: a selected id of 3 highlights only the row with
        // id 3. The 14dp padding comes after clickable, so it is inside the touch area.
        reasons.forEach { reason ->
            ReportContentLambda(
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = ShowReportAction(viewModel, reason))
                    .padding(vertical = 14.dp),
                StringItemDto(str = reason.name),
                selected?.id == reason.id,
            )()
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Each edit goes to SetContentLambda, and the field shows reportContent, so it shows what
        // that flow emits. The field is fixed at 120dp and wraps up to 6 lines.
        editableTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(RingColor)
                .padding(10.dp),
            text = reportContent.orEmpty(),
            textStyle = MaterialTheme.typography.body2.copy(color = ItemTextColor),
            placeholder = {
                Text(
                    text = stringResource(R.string.res_str_report_content_hint),
                    style = MaterialTheme.typography.body2,
                )
            },
            singleLine = false,
            maxLines = 6,
            onTextChanged = SetContentLambda(viewModel),
        )
        Spacer(modifier = Modifier.height(30.dp))
        // Clipping before the background makes the primary fill a pill; the tap runs InitAction
        // with this page's context.
        Text(
            text = stringResource(R.string.res_str_submit),
            modifier = Modifier
                .fillMaxWidth()
                .clip(CircleShape)
                .background(MaterialTheme.colors.primary)
                .clickable(onClick = InitAction(viewModel, context))
                .padding(vertical = 10.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1.copy(color = MaterialTheme.colors.onPrimary),
        )
    }
}

/**
 * Shows the view model's tips in the page's single toast (the one before is cancelled), as long
 * as the calling coroutine runs. View models that are no [UiController] have no tips.
 */
suspend fun showErrorTips(viewModel: ViewModel, context: Context, toastState: MutableState<Toast>) {
    // Returns at once, without collecting, when the view model is no UiController.
    val controller = viewModel as? UiController ?: return
    // collect suspends while tipEvents keeps emitting, so this call normally ends only when its
    // coroutine is cancelled.
    controller.tipEvents.collect { tip ->
        toastState.value.cancel()
        // The tip's content is resolved with the context, so a string-resource tip is shown as its
        // text.
        val toast = Toast.makeText(context, tip.content.contentWithContext(context), Toast.LENGTH_SHORT)
        // Stored before show, so the next tip cancels this toast and a burst of tips leaves only
        // the latest on screen.
        toastState.value = toast
        toast.show()
    }
}
