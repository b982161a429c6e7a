/*
 * Renders one recharge option as a bordered, clickable cell. It compares the item with the current
 * selection, draws a primary-colour border when the item is selected and UnselectedBorderColor
 * otherwise, and hands the cell's inside to RechargeItemContent within a ConstraintLayout. A click
 * runs SelectRechargeItemAction, which passes the item's id to the view model's delegate, and the
 * resulting selection comes back in through selectedItem.
 */
package app.recharge2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import io.clickableItem

import com.hh.emo.lib.res.user.RechargeItemResDto

import palette.UnselectedBorderColor

class RechargeGridContent(
    val selectedItem: State<RechargeItemResDto?>,
    val viewModel: RechargeViewModel,
    val shape: CornerBasedShape,
) {

    @Composable
    operator fun invoke(
        dto: RechargeItemResDto,
    ) {

        // The check uses ==, which calls equals, so it compares values rather than identity.
        var isSelected = false
        if (selectedItem.value == dto) {
            isSelected = true
        }

        val gridItemModifier = Modifier
            .fillMaxWidth(1.0f)
            .wrapContentHeight()
            .border(
                1.dp,
                if (isSelected) {
                    MaterialTheme.colors.primary
                } else {
                    UnselectedBorderColor
                },
                MaterialTheme.shapes.small,
            )
            .clickableItem(
                onClick = SelectRechargeItemAction(
                    viewModel,
                    dto,
                ),
            )

        // RechargeItemContent is given this ConstraintLayoutScope so that it can create and
        // constrain its own references.
        ConstraintLayout(modifier = gridItemModifier) {
            RechargeItemContent(this, isSelected, shape, dto)()
        }
    }
}
