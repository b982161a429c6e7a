/*
 * Draws the inside of one recharge cell within a ConstraintLayout scope: a column holding the
 * formatted balance with a coin suffix and the formatted price with a currency suffix, plus a
 * check-mark badge when the item is selected. Selection also turns both texts to the primary
 * colour and adds SelectedItemBackground behind the column.
 */
package app.recharge2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.hh.emo.R
import com.hh.emo.lib.res.user.RechargeItemResDto

import format.formatAmount
import palette.SelectedItemBackground
import palette.UnselectedTextColor
import typography.body3

class RechargeItemContent(
    val scope: ConstraintLayoutScope,
    val selected: Boolean,
    val selectedBorder: CornerBasedShape,
    val item: RechargeItemResDto,
) {

    @Composable
    operator fun invoke() {
        with(scope) {
            // createRefs is destructured into two references, one for the text column and one for
            // the badge.
            val (content, checkMark) = createRefs()
            // ConstrainContentAction stretches the column between the parent's start and end, and
            // clipping to the small theme shape keeps the selected background inside rounded
            // corners.
            val modifier = Modifier
                .constrainAs(content, ConstrainContentAction)
                .clip(MaterialTheme.shapes.small)
            // The background is applied before the 12 dp vertical padding, so it also covers the
            // padded area.
            Column(
                modifier = (if (selected) modifier.background(SelectedItemBackground) else modifier)
                    .padding(horizontal = 0.dp, vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Balance and price both go through formatAmount and get a localized string
                // suffix, and both use the same colour, which depends on selection.
                Text(
                    text = formatAmount(item.balance) + stringResource(id = R.string.res_str_coin1),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2.copy(
                        color = if (selected) MaterialTheme.colors.primary else UnselectedTextColor,
                    ),
                )
                Text(
                    text = formatAmount(item.price) + stringResource(id = R.string.res_str_cny),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body3.copy(
                        color = if (selected) MaterialTheme.colors.primary else UnselectedTextColor,
                    ),
                )
            }
            // Check mark in the top end corner of the selected item
            if (selected) {
                // ConstrainEdgesAction places the badge at the parent's top-end corner, and it is
                // clipped with selectedBorder. Because the 2 dp padding comes before the 16x12 dp
                // size, the badge takes up 20x16 dp in total.
                Image(
                    painter = painterResource(id = R.drawable.res_ok5),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(checkMark, ConstrainEdgesAction)
                        .clip(selectedBorder)
                        .background(MaterialTheme.colors.primary)
                        .padding(horizontal = 2.dp, vertical = 2.dp)
                        .size(width = 16.dp, height = 12.dp),
                )
            }
        }
    }
}
