/*
 * Builds the grid's content as a class: it adds one grid item per gift, rendered by
 * GiftItemContent with the shared selected-gift state and view model.
 */
package app.gift.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import com.hh.emo.lib.res.main.GiftItemResDto

class GiftGridContent(
    private val giftListState: State<List<GiftItemResDto>>,
    private val selectedGiftState: State<GiftItemResDto?>,
    private val viewModel: GiftViewModel
) : Function1<LazyGridScope, Unit> {
    override fun invoke(lazyGridScope: LazyGridScope) {
        // One grid cell per gift
        giftListState.value.forEachIndexed { _, gift ->
            lazyGridScope.item {
                GiftItemContent(gift, selectedGiftState, viewModel)
            }
        }
    }
}
