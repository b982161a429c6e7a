/*
 * Lazy list content for the shown-but-empty case: a single unkeyed item holding the empty view,
 * full width and 600dp tall, given the result of n_2.h for the no-order string resource.
 */
package app.cyratra.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dialog.ui.showEmptyView as EmptyView
import com.hh.emo.R
import com.xiaojinzi.support.ktx.n_2

object CyraTraListBuilder : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            EmptyView(
                Modifier.fillMaxWidth().height(600.dp),
                n_2.h(R.string.res_str_no_order),
            )
        }
    }
}
