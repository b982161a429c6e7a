/*
 * Renders a help page as a Compose body: a feedback input with a submit button, then tappable rows
 * for the feedback record, FAQ, customer service hotline and online service. The typed text lives
 * only in vm.headerTextFlow. It is collected here as state for display, and every edit is assigned
 * back to the same flow. The submit button and the hotline row delegate to the view model's
 * delegate through the DelegateStartAction and ServiceHotlineAction objects. The other three rows
 * each call context.openRoute with a fixed route string. The class holds only the Context; all
 * per-page state comes in through the view model argument on each call.
 */
package help2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hh.emo.R
import androidx.compose.ui.graphics.Color
import app.colors.colorTextPrimary
import app.colors.colorTextSecondary
import app.dialog.ui.editableTextField
import io.clipRound
import route.openRoute

// Help page content: a header card followed by the feedback record, FAQ, hotline and online service entries
class HelpContentView(private val context: Context) : @Composable (
    ColumnScope,
    DelegatingDialogViewModel,
) -> Unit {
    /**
     * The class implements a Compose function type taking the ColumnScope first, as the page's
     * column hands it over.
     */
    @Composable
    override fun invoke(
        `$this$CommonContentView`: ColumnScope,
        vm: DelegatingDialogViewModel,
    ) {
        // Empty until the feedback is written; each edit goes straight back into the view model.
        val headerText = vm.headerTextFlow.collectAsState(initial = null)
        // The incoming ColumnScope is not used for placement. Every child sits in this Column's
        // own top-to-bottom order, filling whatever size the caller's column gives it.
        Column(modifier = Modifier.fillMaxSize()) {
            // A rounded card that holds the feedback input.
            Surface(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp),
                shape = RoundedCornerShape(3),
            ) {
                // The flow is collected with a null initial value, so orEmpty turns that null into
                // "" and the placeholder shows until text exists. The field has a fixed 150dp
                // height and allows up to 8 lines. Its onTextChanged writes each change into the
                // flow, which in turn drives the next displayed value.
                editableTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp)
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    text = headerText.value.orEmpty(),
                    placeholder = { Text(text = stringResource(R.string.res_str_feedback_hint), color = colorTextSecondary) },
                    singleLine = false,
                    maxLines = 8,
                    onTextChanged = { vm.headerTextFlow.value = it },
                )
            }
            // Modifier order shapes the button. The outer 28dp/12dp padding comes before
            // clipRound, background and clickable, so those margins stay outside the rounded fill
            // and are not tappable. The inner 10dp vertical padding comes last, so it is inside
            // the pill and part of the tap area.
            Text(
                text = stringResource(R.string.res_str_submit),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 28.dp, vertical = 12.dp)
                    .clipRound()
                    .background(MaterialTheme.colors.primary)
                    .clickable(onClick = DelegateStartAction(vm, context))
                    .padding(vertical = 10.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button.copy(color = Color.White, fontSize = 16.sp),
            )
            // A 1dp gap separates the submit button from the record row below.
            Spacer(modifier = Modifier.height(1.dp))
            // clickable is applied before background and padding, so the whole row, including its
            // 12dp/14dp inner padding, responds to a tap.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The route is a fixed string, and the tap passes no data from the page.
                        context.openRoute("user/feedbackRecord")
                    }
                    .background(MaterialTheme.colors.surface)
                    .padding(horizontal = 12.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.res_str_historical_feedback_record),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = colorTextPrimary, fontSize = 15.sp),
                )
                // The weighted spacer takes all leftover row width, pushing the arrow icon to the
                // end edge whatever the label's length.
                Spacer(modifier = Modifier.weight(1f, fill = true))
                Image(
                    painter = painterResource(R.drawable.res_arrow_right1),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                )
            }
            // A 12dp gap sets the record row apart from the FAQ, hotline and online service group
            // below it.
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable {
                        // The FAQ entry opens the "user/onlineHelp" route rather than a route
                        // named after FAQ.
                        context.openRoute("user/onlineHelp")
                    }
                    .background(MaterialTheme.colors.surface)
                    .padding(horizontal = 12.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.res_question1),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = stringResource(R.string.res_str_faq),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = colorTextPrimary, fontSize = 15.sp),
                )
                Spacer(modifier = Modifier.weight(1f, fill = true))
                Image(
                    painter = painterResource(R.drawable.res_arrow_right1),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                )
            }
            // The 8dp gap sits only between the FAQ and hotline rows. The hotline and online
            // service rows that follow have no spacer between them and touch directly.
            Spacer(modifier = Modifier.height(8.dp))
            // The click handler is a new ServiceHotlineAction built on each recomposition from the
            // current vm and context. It calls the delegate's toCallCustomerService instead of
            // opening a route.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 0.dp, vertical = 0.dp)
                    .clickable(onClick = ServiceHotlineAction(vm, context))
                    .background(MaterialTheme.colors.surface)
                    .padding(horizontal = 12.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icons in this group are 22dp with a 10dp gap before the label, while the
                // trailing arrows are 14dp.
                Image(
                    painter = painterResource(R.drawable.res_telephone4),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = stringResource(R.string.res_str_customer_service_hotline),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = colorTextPrimary, fontSize = 15.sp),
                )
                Spacer(modifier = Modifier.weight(1f, fill = true))
                Image(
                    painter = painterResource(R.drawable.res_arrow_right1),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                )
            }
            // This row uses the same 12dp vertical inner padding as the hotline row, where the
            // rows above use 14dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 0.dp, vertical = 0.dp)
                    .clickable {
                        // Opens the online service chat through a fixed route string, like the
                        // record and FAQ rows.
                        context.openRoute("chat/onlineService")
                    }
                    .background(MaterialTheme.colors.surface)
                    .padding(horizontal = 12.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.res_people5),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = stringResource(R.string.res_str_online_service),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = colorTextPrimary, fontSize = 15.sp),
                )
                Spacer(modifier = Modifier.weight(1f, fill = true))
                Image(
                    painter = painterResource(R.drawable.res_arrow_right1),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                )
            }
        }
    }
}
