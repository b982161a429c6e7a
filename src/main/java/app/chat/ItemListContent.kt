/*
 * Draws two Tab entries, one per page index, and highlights the one equal to selectedIndex. A
 * selection change comes from a click on the tab's text, which runs LaunchSetIndexAction with that
 * index in the given scope, rather than from the Tab's own onClick. Reading selectedIndex.value
 * inside invoke makes the tabs recompose whenever the index changes.
 */
package app.chat

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable
import app.theme.SelectedTabTextColor
import app.theme.UnselectedTabTextColor
import com.hh.emo.R
import com.xiaojinzi.support.ktx.unsupported
import kotlinx.coroutines.CoroutineScope

private class ItemListContent(
    private val selectedIndex: State<Int>,
    private val scope: CoroutineScope,
    private val viewModel: ChatViewModelDelegate,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The range 0..1 matches the two pages PagerContent renders, so adding a tab means
        // extending both.
        for (i in 0..1) {
            val isSelected = selectedIndex.value == i
            val textId = if (i == 0) {
                R.string.res_str_desc60
            } else if (i == 1) {
                R.string.res_str_desc61
            } else {
                // This branch cannot be reached while the loop runs over 0..1.
                unsupported()
            }
            Tab(
                selected = isSelected,
                onClick = EmptyAction,
            ) {
                Text(
                    text = stringResource(textId),
                    modifier = Modifier
                        .padding(
                            bottom = 4.dp
                        )
                        .clickable(
                            onClick = LaunchSetIndexAction(
                                scope,
                                viewModel,
                                i
                            )
                        ),
                    style = MaterialTheme.typography.body1.copy(
                        color = if (isSelected) {
                            SelectedTabTextColor
                        } else {
                            UnselectedTabTextColor
                        },
                        fontSize = if (isSelected) {
                            17.sp
                        } else {
                            15.sp
                        },
                        fontWeight = if (isSelected) {
                            FontWeight.Bold
                        } else {
                            FontWeight.Normal
                        },
                    ),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
