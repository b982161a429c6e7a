/*
 * Holds ready-made composable lambdas for the gift screen: a title bar, a body that takes padding
 * values, and a list body driven by a GiftViewModel. The list body collects giftListObservableDto
 * as state, starting from an empty list. It shows a header with the summed gift count and lays the
 * gifts out in a four-column grid through GiftGridContent. Each recomposition caused by a new list
 * value recomputes the total.
 */
package gift.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.hh.emo.R
import com.xiaojinzi.support.ktx.stringItemOf

import app.colors.colorTextSecondary

import app.dialog.ui.AppBar

object GiftScreenComposables {

    val arkTitleContent: @Composable () -> Unit = {
        AppBar(
            title = stringItemOf(R.string.res_str_gift_ark)
        )
    }

    /**
     * Passes the incoming padding straight to GiftListScreen and adds no layout of its own.
     */
    val paddingContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
        GiftListScreen(paddingValues = paddingValues)
    }

    /**
     * Its ColumnScope receiver means callers invoke it inside a Column. Inside, it nests its own
     * full-size Column with 12 dp of horizontal padding.
     */
    val giftListContent: @Composable ColumnScope.(GiftViewModel) -> Unit = { viewModel ->
        val giftListState = viewModel.giftListObservableDto.collectAsState(initial = emptyList())

        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header row
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // SpaceBetween places this label at the start of the row and the total at the end.
                Text(
                    text = stringResource(R.string.res_str_desc44),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = colorTextSecondary),
                )
                // Sum of all gift counts, 0 when the list is empty
                val totalGift = giftListState.value
                    .map { it.count }
                    .reduceOrNull { acc, count -> acc + count } ?: 0
                // The total fills the placeholder string, so counts 2, 3 and 5 display as 10.
                Text(
                    text = stringResource(R.string.res_str_placeholder14, totalGift),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.primary),
                )
            }

            Spacer(modifier = Modifier.height(14.dp))

            // Each row holds four gifts. remember keyed on giftListState keeps one content lambda
            // for as long as that State object stays the same.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                content = remember(giftListState) { { GiftGridContent(giftListState) } },
            )
        }
    }
}
