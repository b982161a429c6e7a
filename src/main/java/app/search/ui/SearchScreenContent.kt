/*
 * Lays out the search results. A horizontally padded column leaves a 20 dp gap at the top and then
 * hands the view model to CommonRefreshViewForDto1. Its row lambda gets a LazyItemScope receiver,
 * an index and a UserInfoResDto, and forwards all three to a UserInfoItemContent.
 */
package app.search.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import usecase.CommonRefreshViewForDto1

class SearchScreenContent(
    private val viewModel: CommonViewModel,
    private val context: Context,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                // 增加 12 dp 的 padding 处理
                .padding(horizontal = 12.dp, vertical = 0.dp),
        ) {
            // This gap separates the first result from the surface's rounded top edge.
            Spacer(modifier = Modifier.height(20.dp))
            // navigationBarsPadding keeps the last rows clear of the system navigation bar. Each
            // row is drawn by a new UserInfoItemContent.
            CommonRefreshViewForDto1(
                Modifier.fillMaxSize().navigationBarsPadding(),
                viewModel,
            ) { index, userInfoResDto ->
                UserInfoItemContent(context = context)(this, index, userInfoResDto)
            }
        }
    }
}
