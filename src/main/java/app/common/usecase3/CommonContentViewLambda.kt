/*
 * Builds a dialog body as a Compose content lambda: a centered title, two left-aligned paragraphs,
 * a rounded action button, and a row holding a checkbox icon, hint text and a link. The view model
 * drives the checkbox icon through its canCancel flow. The button and row taps go to small
 * function objects built from vm. The link's tap goes to one built from the Context held by the
 * class. Apart from the collected flow value, the body holds no state of its own.
 */
package app.common.usecase3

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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hh.emo.R
import app.colors.colorTextLink
import app.colors.colorTextPrimary
import app.colors.colorTextSecondary
import app.modifier.clickableArea
import io.clipRound
import theme.ButtonColor
import theme.HintTextColor

/**
 * Implements the composable function type taking the ColumnScope first, so an instance can be
 * passed where such a content lambda is expected. The receiver arrives as `column` and is not
 * used; this lays out its own Column.
 */
class CommonContentViewLambda(val context: Context) :
        @Composable (ColumnScope, CommonBaseViewModel) -> Unit {
    @Composable
    override fun invoke(column: ColumnScope, vm: CommonBaseViewModel) {
        // Collecting canCancel into Compose state makes each new emission recompose this body.
        // Until the first value arrives it reads false, so the checkbox icon below starts
        // unselected.
        val canSubmit by vm.canCancel.collectAsState(initial = false)
        // The 12 dp horizontal padding applies to every child, so on a 360 dp wide screen the
        // children share 336 dp.
        Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp, vertical = 0.dp),
                horizontalAlignment = Alignment.End
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            // Modifier.align comes from this Column's scope and centers only this title,
            // overriding the column's End alignment for it.
            Text(
                    text = stringResource(R.string.res_str_desc120),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2.copy(color = colorTextPrimary, fontSize = 20.sp)
            )
            Spacer(modifier = Modifier.height(30.dp))
            Text(
                    text = stringResource(R.string.res_str_desc121),
                    modifier = Modifier.fillMaxWidth(1f),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.body2.copy(color = colorTextSecondary)
            )
            Spacer(modifier = Modifier.height(30.dp))
            Text(
                    text = stringResource(R.string.res_str_desc122),
                    modifier = Modifier.fillMaxWidth(1f),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.body2.copy(color = colorTextPrimary)
            )
            Spacer(modifier = Modifier.height(60.dp))
            // Modifier order matters here. The 58 dp outer padding lies outside the tap and
            // background area. clipRound comes before clickable and background, so both stay
            // inside the clipped shape. The final 12 dp padding is inside, adding height around
            // the label. In a 336 dp column the button is 336 − 2 × 58 = 220 dp wide.
            Text(
                    text = stringResource(R.string.res_str_desc123),
                    modifier = Modifier.padding(horizontal = 58.dp, vertical = 0.dp)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clipRound()
                            .clickable(onClick = ResetViewModelLambda(vm))
                            .background(ButtonColor)
                            .padding(horizontal = 0.dp, vertical = 12.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = Color.White, fontSize = 15.sp)
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The whole full-width row, checkbox and hint text included, is one tap target bound
            // to DismissDialogLambda(vm). The padding comes after clickableArea, so the 68 dp
            // margins lie inside that target rather than shrinking it.
            Row(
                    modifier = Modifier.fillMaxWidth(1f)
                            .clickableArea(onClick = DismissDialogLambda(vm))
                            .padding(horizontal = 68.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // The drawable is picked from the collected flag on each recomposition. A null
                // contentDescription leaves the icon undescribed for accessibility services.
                Image(
                        painter = painterResource(
                                if (canSubmit) R.drawable.res_check_box1_selected else R.drawable.res_check_box1
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(15.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                        text = stringResource(R.string.res_str_desc124),
                        modifier = Modifier.wrapContentWidth(),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.body2.copy(
                                color = HintTextColor,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Normal
                        )
                )
                // This link text has its own clickableArea nested inside the row's. It is bound to
                // OpenLogoffPageLambda, built from the class's Context rather than from vm.
                Text(
                        text = stringResource(R.string.res_str_desc125),
                        modifier = Modifier.wrapContentWidth()
                                .clickableArea(onClick = OpenLogoffPageLambda(context)),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.body2.copy(
                                color = colorTextLink,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Normal
                        )
                )
            }
        }
    }
}
