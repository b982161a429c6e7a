/*
 * Click handler for a single home item that opens the page identified by that item's userId.
 */
package home.view

import android.content.Context
import com.hh.emo.lib.res.main.HomeItemDto

internal class HomeItemClickAction(
    private val viewModel: HomeViewModelDelegate,
    private val context: Context,
    private val item: HomeItemDto
) : () -> Unit {

    override fun invoke() {
        viewModel.openPage(context, item.userId)
    }

}
