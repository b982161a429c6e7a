/*
 * Fills a lazy list with one clickable row per ranking held in the state. Each row opens that
 * user's details through OpenUserDetailAction and shows its place number.
 */
package app.ranking

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.hh.emo.home.module.square.sub_module.ranking.view.RankingVo

class RankingListContent(private val state: State<List<RankingVo>>, private val context: Context) :
    Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // state.value is read when the lazy content runs, so rows follow the list as it is at that
        // moment. For example, index 0 shows place 4 and index 6 shows place 10.
        state.value.forEachIndexed { index: Int, item: RankingVo ->
            scope.item {
                // The first three places are shown separately, so the list starts at place four.
                rankingItem(
                    Modifier
                        .clickable(onClick = OpenUserDetailAction(context, item))
                        .padding(horizontal = 12.dp, vertical = 12.dp),
                    item,
                    index + 4
                )
            }
        }
    }
}
