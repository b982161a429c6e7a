/*
 * Fills one pager page: page 0 shows SayHelloHeader and page 1 shows SayHelloList, each at full
 * width and at most 340dp high. Every page then shows the same note row and a closing line of
 * text. The view model is only passed through to the chosen child, and the page index comes from
 * the pager's page callback.
 */
package app.audition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.hh.emo.R
import app.colors.AppColors

@Composable
fun HorizontalPagerPage(viewModel: SayHelloViewModel, pageIndex: Int) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Any other index emits no top child, but the note row and the text below still appear.
        when (pageIndex) {
            // wrapContentHeight followed by heightIn lets the child size to its content until it
            // reaches 340dp, where it is clamped.
            0 -> SayHelloHeader(
                Modifier.fillMaxWidth().wrapContentHeight().heightIn(max = 340.dp),
                viewModel
            )
            1 -> SayHelloList(
                Modifier.fillMaxWidth().wrapContentHeight().heightIn(max = 340.dp),
                viewModel
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        // clip comes before background so the surface colour takes the small shape's corners, and
        // padding comes after background so the 12dp stays inside the coloured area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colors.surface)
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The asterisk, in the theme's error colour, marks the note text that follows it.
            Text(
                text = "*",
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.error)
            )
            Text(
                text = stringResource(R.string.res_str_desc51),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body1.copy(color = AppColors.tabTextNormal)
            )
        }
        Spacer(modifier = Modifier.height(30.dp))
        Text(
            text = stringResource(R.string.res_str_desc52),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body2.copy(color = AppColors.tabTextNormal)
        )
    }
}
