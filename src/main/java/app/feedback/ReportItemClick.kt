/*
 * A click handler bound to one item. It passes only the item's id and the context to the
 * delegate's itemClick.
 */
package app.feedback

import android.content.Context
import com.hh.emo.lib.res.main.ReportItemResDto

class ReportItemClick(private val viewModel: ReportViewModel, private val context: Context, private val item: ReportItemResDto) : () -> Unit {
    override fun invoke() {
        viewModel.delegate.itemClick(context, item.id)
    }
}
