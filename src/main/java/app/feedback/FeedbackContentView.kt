/*
 * Draws the feedback form as a card pinned to the bottom of the screen, with a title, a
 * three-column grid of report reasons, a multi-line description field and a submit button. The
 * invoke operator collects three flows from the view model's delegate into Compose state: the
 * reason list, the selected reason and the typed text. It passes them down to the grid cells and
 * the text field. Text edits go to SubmitCommentAction and button taps go to OpenPageAction, both
 * built from the same view model and the Context this class holds.
 */
package app.feedback

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.hh.emo.R
import androidx.compose.material.Divider
import grid.GridView
import app.colors.AppColors
import typography.boldStyle
import widget.AppTextField

/**
 * 页面正常的时候的展示UI. 内容区域
 */
class FeedbackContentView(private val context: Context) {

    /**
     * Each recomposition rebuilds the whole card from the three collected values, so what it shows
     * always follows the delegate's flows.
     */
    @Composable
    operator fun invoke(
        scope: BoxScope,
        vm: ReportViewModel,
    ) {
        // <editor-fold desc="一次性数据">
        val reportOptions by vm.delegate.reportItems.collectAsState(initial = emptyList())
        // Starts as null until the flow emits, so no cell is drawn as chosen on the first frame.
        val selectedReportOption by vm.delegate.selectedItem.collectAsState(initial = null)
        // The grid's cells read the selection through this state.
        val selectedReportOptionState = rememberUpdatedState(selectedReportOption)
        // Also null before the first emission; this null is turned into an empty string just above
        // the field.
        val feedBackContent by vm.delegate.contentState.collectAsState(initial = null)

        // </editor-fold>

        Column(modifier = Modifier.fillMaxSize()) {
            // The weighted spacer takes all height the card does not need, which pushes the card
            // to the bottom edge.
            Spacer(modifier = Modifier.weight(weight = 1f, fill = true))
            // Only the top corners are rounded because both bottom corners are set to 0 dp. The
            // clip comes before the background, so the color follows that shape. The no-op
            // clickable makes the card itself take taps on its empty space. The navigation-bar and
            // IME paddings come after the background, so the card color fills those insets while
            // the content is lifted above the keyboard.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(
                        shape = MaterialTheme.shapes.large.copy(
                            bottomStart = CornerSize(0.dp),
                            bottomEnd = CornerSize(0.dp),
                        )
                    )
                    .background(color = AppColors.cardBackground)
                    .clickable(onClickLabel = null, onClick = NoOpAction)
                    .navigationBarsPadding()
                    .imePadding()
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val title = stringResource(R.string.res_str_report)
                Text(
                    text = title,
                    style = MaterialTheme.typography.subtitle2.copy(color = Color.Black),
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(14.dp))
                Divider(color = AppColors.divider)
                Spacer(modifier = Modifier.height(12.dp))
                // Each cell's index comes from indexOf on the list, which returns the first match.
                // Two equal reasons would therefore both get the index of the first one.
                GridView(
                    modifier = Modifier.fillMaxWidth(),
                    items = reportOptions,
                    horizontalSpacing = 7.dp,
                    verticalSpacing = 7.dp,
                    columns = 3,
                    content = { item ->
                        ReportGridCell(
                            selectedItem = selectedReportOptionState,
                            viewModel = vm,
                            context = this@FeedbackContentView.context,
                            index = reportOptions.indexOf(item),
                            item = item,
                        )
                    },
                )
                Spacer(modifier = Modifier.height(16.dp))
                // This label uses the same string resource as the field's placeholder below.
                val label = stringResource(R.string.res_str_desc6)
                Text(
                    text = label,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.body1.copy(color = AppColors.secondaryText),
                    textAlign = TextAlign.Start,
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The field's background and indicator lines are all transparent, so this square
                // one-dp border is the only outline the input gets.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(width = 1.dp, color = AppColors.divider, shape = RectangleShape),
                ) {
                    // Turns the initial null into an empty string, because the field needs a
                    // non-null value.
                    val content = feedBackContent ?: ""
                    // The field starts at 90 dp tall. With singleLine off and maxLines unbounded,
                    // it grows with the text instead of scrolling inside a fixed height.
                    AppTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 90.dp)
                            .padding(horizontal = 10.dp, vertical = 12.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = Color.Black,
                            backgroundColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                        ),
                        value = content,
                        placeholder = { Text(text = stringResource(R.string.res_str_desc6)) },
                        singleLine = false,
                        maxLines = Int.MAX_VALUE,
                        onValueChange = SubmitCommentAction(vm, this@FeedbackContentView.context),
                    )
                }
                Spacer(modifier = Modifier.height(14.dp))
                val label2 = stringResource(R.string.res_str_submit)
                // The Text serves as the submit button. Clip runs before background to give it
                // small rounded corners. Clickable runs before padding, so the whole padded area,
                // including the 12 dp above and below, responds to taps.
                Text(
                    text = label2,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(shape = MaterialTheme.shapes.small)
                        .background(color = AppColors.primary)
                        .clickable(onClick = OpenPageAction(vm, this@FeedbackContentView.context))
                        .padding(horizontal = 0.dp, vertical = 12.dp),
                    style = MaterialTheme.typography.boldStyle.copy(color = Color.Black),
                    textAlign = TextAlign.Center,
                )
                // This gap keeps the button off the card's bottom edge, above the navigation-bar
                // inset.
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}
