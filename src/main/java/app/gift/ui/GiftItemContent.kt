/*
 * Draws one cell of the gift grid, with the image, name and price stacked and centered. The cell
 * compares its gift's id with the gift held in giftState to decide whether to draw the selected
 * border and background. A click hands the gift to SelectGiftAction, which forwards its id to the
 * view model.
 */
package app.gift.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.emo.compose.CoilImage
import app.placeholder.PlaceholderDrawables
import app.colors.AppColors
import com.hh.emo.R
import com.hh.emo.lib.res.main.GiftItemResDto

/**
 * 每个礼物条目的内容
 */
@Composable
fun LazyGridItemScope.GiftItemContent(
    gift: GiftItemResDto,
    giftState: State<GiftItemResDto?>,
    viewModel: GiftViewModel
) {
    val selectedIndex = giftState.value
    // Matches by id rather than by object, so any instance with the same id counts as selected; a
    // null state selects nothing.
    val isSelected = selectedIndex?.id == gift.id
    var itemModifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
    // 选中时加边框和背景
    if (isSelected) {
        // Both use the theme's small shape, so the border and the fill share the same corners.
        itemModifier = itemModifier
            .border(0.5.dp, MaterialTheme.colors.primary, MaterialTheme.shapes.small)
            .background(AppColors.selectedBackground, MaterialTheme.shapes.small)
    }
    Column(
        modifier = itemModifier
            .clickable(onClick = SelectGiftAction(gift, viewModel))
        , horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // The box is a fixed 70dp, and FillWidth scales the image to that width, so a tall or wide
        // source may be cropped or leave space vertically.
        CoilImage(
            modifier = Modifier
                .size(70.dp),
            PlaceholderDrawables.primaryPlaceholder,
            model = gift.image,
            contentScale = ContentScale.FillWidth,
        )
        Spacer(modifier = Modifier.height(3.dp))
        Text(
            text = gift.name ?: "",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2.copy(color = AppColors.nameText),
        )
        // The price is formatted through a string resource with priceForInt as its argument, in
        // smaller 10sp text.
        Text(
            text = stringResource(R.string.res_str_placeholder4, gift.priceForInt),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2.copy(
                color = AppColors.priceText,
                fontSize = 10.sp,
            ),
        )
        Spacer(modifier = Modifier.height(10.dp))
    }
}
