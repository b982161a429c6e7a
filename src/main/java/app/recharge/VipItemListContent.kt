/*
 * Renders the VIP plans as one row of image-backed cards under a heading. Each card stacks three
 * layers: a background image, then a column with an icon, period text, price and struck-through
 * original price, and finally an optional gradient tag in its top-left corner. Tapping a card runs
 * SelectVipItemAction, which writes the delegate's selectedVip. Each card compares itself with
 * selectedItem.value, so the background image and price colour follow whatever that State holds.
 */
package app.recharge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colors.AppColors
import com.hh.emo.R
import com.hh.emo.lib.res.user.VipItemDto
import app.colors.colorGradientEnd
import app.colors.colorGradientStart
import format.formatAmount

@Composable
internal fun VipItemListContent(
    items: State<List<VipItemDto>>,
    selectedItem: State<VipItemDto?>,
    viewModel: CommonUseCaseDelegate
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Text(
            text = stringResource(id = R.string.res_str_tip25),
            modifier = Modifier.padding(start = 12.dp, top = 15.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1.copy(color = AppColors.onBackground)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Built once per row composition and shared by every tag. Compose resolves the
            // infinite end x to the drawn width, so each tag gets a left-to-right gradient across
            // its own width.
            val tagBrush = Brush.linearGradient(
                colors = listOf(colorGradientStart, colorGradientEnd),
                start = Offset(0f, 0f),
                end = Offset(Float.POSITIVE_INFINITY, 0f)
            )
            // Cards appear in list order. Reading items.value and selectedItem.value while
            // composing ties recomposition to both States.
            items.value.forEachIndexed { index, item ->
                val isSelected = item == selectedItem.value
                // A Row measures each unweighted child against the width still free, so the
                // fractions 1/3, 1/2 and 1 give equal cards. For example, a 360dp row yields
                // 120dp, then half of the remaining 240dp (120dp), then the last 120dp. The
                // divisor 3 - index stays positive only for indexes 0 to 2. The 0.7777778 ratio
                // then makes a 120dp-wide card about 154dp tall.
                Box(
                    modifier = Modifier
                        .clickable(
                            onClick = SelectVipItemAction(viewModel, item)
                        )
                        // each item takes its share of the width still left in the row
                        .fillMaxWidth(1f / (3 - index))
                        .aspectRatio(0.7777778f),
                    contentAlignment = Alignment.Center
                ) {
                    // Declared first, so the Box draws the column and tag above it. isSelected
                    // swaps the drawable between the plain and selected variants.
                    Image(
                        painter = painterResource(
                            id = if (isSelected) {
                                R.drawable.emo_res_vip6_selected
                            } else {
                                R.drawable.emo_res_vip6
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The width is fixed at 32dp, while the height may grow past 30dp but
                        // never drop below it.
                        Image(
                            painter = painterResource(id = R.drawable.emo_res_vip7),
                            contentDescription = null,
                            modifier = Modifier
                                .width(32.dp)
                                .heightIn(min = 30.dp)
                        )
                        Spacer(modifier = Modifier.height(7.dp))
                        // The format argument is item.time divided by 30, so for example a time of
                        // 90 passes 3.
                        Text(
                            text = stringResource(
                                id = R.string.res_str_placeholder22,
                                item.time / 30
                            ),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.subtitle2.copy(
                                color = AppColors.onBackground,
                                fontSize = 12.sp
                            )
                        )
                        // the selected item shows its price highlighted
                        val priceColor = if (isSelected) AppColors.primary else AppColors.onBackground
                        // Both spans share priceColor, so the 12sp currency sign and the 20sp
                        // formatted amount change colour together.
                        Text(
                            text = buildAnnotatedString {
                                withStyle(SpanStyle(color = priceColor, fontSize = 12.sp)) {
                                    append("￥")
                                }
                                withStyle(SpanStyle(color = priceColor, fontSize = 20.sp)) {
                                    append(formatAmount(item.price))
                                }
                            }
                        )
                        // Copied to a local so the null check can smart-cast. A null value still
                        // composes this Text, with an empty string.
                        val nullableOriginalPrice = item.originalPrice
                        Text(
                            text = if (nullableOriginalPrice == null) "" else formatAmount(nullableOriginalPrice),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body2.copy(
                                color = AppColors.tipTextColor,
                                fontSize = 10.sp,
                                textDecoration = TextDecoration.LineThrough
                            )
                        )
                    }
                    // Only a non-null tag adds the label, shifted 6dp right of the top-left
                    // corner. Clip comes before background, so the gradient takes the rounded
                    // shape: 7dp at top-start and bottom-end, 1dp elsewhere. Padding follows
                    // background, so the fill extends around the text.
                    val nullableTag = item.tag
                    nullableTag?.let { tag ->
                        Text(
                            text = tag,
                            modifier = Modifier
                                .offset(x = 6.dp)
                                .align(Alignment.TopStart)
                                .clip(RoundedCornerShape(7.dp, 1.dp, 7.dp, 1.dp))
                                .background(tagBrush)
                                .padding(horizontal = 4.dp, vertical = 2.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body2.copy(
                                color = androidx.compose.ui.graphics.Color.White,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
            }
        }
    }
}
