/*
 * Lays out the recharge options through GridView with 18 dp of horizontal padding and draws each
 * item with a RechargeGridContent that shares the same selection state, view model and shape.
 * Because rechargeItems.value is read inside this composable, it subscribes to that State, so a
 * new list triggers recomposition.
 */
package app.recharge2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.hh.emo.lib.res.user.RechargeItemResDto

import grid.GridView

class RechargeAnimatedContent(
    val rechargeItems: State<List<RechargeItemResDto>>,
    val selectedItem: State<RechargeItemResDto?>,
    val viewModel: RechargeViewModel,
    val shape: CornerBasedShape,
) {

    @Composable
    operator fun invoke() {
        val m = Modifier.padding(horizontal = 18.dp, vertical = 0.dp)
        GridView(
            m,
            rechargeItems.value,
            8.dp,
            12.dp,
            3,
        ) { item ->
            RechargeGridContent(selectedItem, viewModel, shape)(item)
        }
    }
}
