package app.search.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import refresh.CommonRefreshViewForDto1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

class SearchScreenContent(
    private val viewModel: CommonViewModel,
    private val changed: Int,
    private val context: Context,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed2: Int) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                // 增加 12 dp 的 padding 处理
                .padding(horizontal = 12.dp, vertical = 0.dp),
        ) {
            // 20 dp gap above the list. The column's 12 dp side padding also applies to every row.
            Spacer(modifier = Modifier.height(20.dp))
            // navigationBarsPadding keeps the last rows clear of the system navigation bar. Each
            // row is drawn by a new UserInfoItemContent with a zero change mask.
            CommonRefreshViewForDto1(
                Modifier.fillMaxSize().navigationBarsPadding(),
                viewModel,
            ) { index, userInfoResDto ->
                UserInfoItemContent(context = context)(this, index, userInfoResDto, currentComposer, 0)
            }
        }
    }
}
