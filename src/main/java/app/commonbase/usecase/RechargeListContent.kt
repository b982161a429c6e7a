/*
 * Lays out the recharge products in a GridView. Every cell is drawn by one RechargeGridItem, built
 * from the shared selection state, delegate, shape and brush. The list is read from items.value
 * during composition, so a new list in that state recomposes the grid.
 */
package app.commonbase.usecase

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.hh.emo.lib.res.user.RechargeItemResDto
import grid.GridView

/**
 * 充值列表内容构建器
 * 负责显示充值商品列表
 */
class RechargeListContent(
    private val items: State<List<RechargeItemResDto>>,
    private val selectedItem: State<RechargeItemResDto?>,
    private val onItemSelected: RechargeUseCaseDelegate,
    private val itemShape: RoundedCornerShape,
    private val tagBrush: Brush
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // A new builder is created on each recomposition. It holds only references, so every cell
        // sees the same selection state and delegate.
        val gridItem = RechargeGridItem(
            selectedItem = selectedItem,
            onItemSelected = onItemSelected,
            itemShape = itemShape,
            tagBrush = tagBrush
        )

        GridView(
            Modifier.padding(horizontal = 18.dp, vertical = 0.dp),
            items.value,
            8.dp,
            12.dp,
            3
        ) { item ->
            gridItem(item)
        }
    }
}
