/*
 * Holds the composable lambdas for the withdrawal record screen. emptyStateContent hands the view
 * model to CommonRefreshViewForDto1, with headerContent and recordItemContent as its header and
 * item content. Each record row is full width with 12dp horizontal and 10dp vertical padding. The
 * top bar shows the withdrawal records string, and the bottom bar slot renders
 * WithdrawalRecordPage.
 */
package app.usecase4

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import app.emo.compose.EmoCommonComponents
import app.emo.compose.StringItemRow
import com.hh.emo.R
import com.hh.emo.lib.res.pay.WithdrawalRecordItemResDto
import com.xiaojinzi.support.ktx.n_2
import usecase.CommonRefreshViewForDto1

internal object WithdrawalRecordComposables {

    internal val headerContent: @Composable LazyItemScope.() -> Unit = {
        WithdrawalRecordHeader(modifier = Modifier.fillMaxWidth())
    }

    internal val recordItemContent: @Composable LazyItemScope.(Int, WithdrawalRecordItemResDto) -> Unit = { index, item ->
        if (index > 0) {
            EmoCommonComponents.Divider(modifier = Modifier.padding(start = 12.dp))
        }
        WithdrawalRecordItem(modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 12.dp, vertical = 10.dp), dto = item)
    }

    internal val emptyStateContent: @Composable BoxScope.(WithdrawalRecordViewModel) -> Unit = { viewModel ->
        CommonRefreshViewForDto1(vm = viewModel, headerContent = headerContent, itemContent = recordItemContent)
    }

    internal val topBarTitleContent: @Composable () -> Unit = {
        StringItemRow(
            itemDto = n_2.h(R.string.res_str_records_of_withdrawal),
        )
    }

    internal val bottomBarActionContent: @Composable (PaddingValues) -> Unit = { WithdrawalRecordPage() }
}
