/*
 * Click handler for the left cell of a home row; it opens the page for the first item's userId and
 * ignores the second item.
 */
package home.view

import android.content.Context
import com.hh.emo.lib.res.main.HomeItemDto

internal class CommonItemClickAction(
    private val viewModel: HomeViewModelDelegate,
    private val context: Context,
    private val itemPair: Pair<HomeItemDto, HomeItemDto?>
) : () -> Unit {

    override fun invoke() {
        viewModel.openPage(context, itemPair.first.userId )
    }

}
