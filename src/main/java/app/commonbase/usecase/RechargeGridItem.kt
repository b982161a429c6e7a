/*
 * Renders one recharge product as a bordered, clickable card, with an optional tag badge pinned to
 * its top-right corner. Whether the card is selected comes from the shared selectedItem state. A
 * click sends only the item's id to the delegate, so the delegate decides what is selected. When
 * that state changes, recomposition redraws the border of every card built from it.
 */
package app.commonbase.usecase

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.hh.emo.lib.res.user.RechargeItemResDto
import palette.UnselectedBorderColor
import theme.ColorTagText
import io.clickableItem

/**
 * 充值网格项构建器
 * 封装网格项的渲染逻辑
 */
class RechargeGridItem(
    private val selectedItem: State<RechargeItemResDto?>,
    private val onItemSelected: RechargeUseCaseDelegate,
    private val itemShape: RoundedCornerShape,
    private val tagBrush: Brush
) {
    @Composable
    operator fun invoke(item: RechargeItemResDto) {
        // Uses ==, so the result depends on the DTO's equals. A null selection matches no item, so
        // no card is highlighted.
        val isSelected = item == selectedItem.value
        // Kept in a local so the null check below lets Text receive it as a non-null String.
        val tag = item.tag

        // TopEnd alignment in the outer Box lets the badge overlay the card's corner without
        // taking space in the card's own layout.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopEnd
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(
                        width = 1.dp,
                        // 选中项使用主题色描边
                        color = if (isSelected) MaterialTheme.colors.primary else UnselectedBorderColor,
                        shape = MaterialTheme.shapes.small
                    )
                    .clickableItem {
                        // The card does not change its own look here; it only redraws when the
                        // delegate updates selectedItem.
                        onItemSelected.toggleItemSelected(item.id)
                    }
            ) {
                // The ConstraintLayout scope is handed on for the content's constraints. The empty
                // lambda makes that argument a no-op, since clicks are already handled by the
                // modifier above.
                RechargeItemContent(this, {}, isSelected, itemShape, item)
            }

            if (tag != null) {
                // 角标向上偏移, 超出卡片边缘
                Text(
                    text = tag,
                    modifier = Modifier
                        .offset(x = 0.dp, y = (-8).dp)
                        .align(Alignment.TopEnd)
                        .clip(RoundedCornerShape(7.dp, 1.dp, 7.dp, 1.dp))
                        .background(tagBrush)
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2.copy(
                        color = ColorTagText,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}
