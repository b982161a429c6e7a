/*
 * Draws the gift panel: a title, a four-column gift grid, a balance line with a recharge link, and
 * a reward button. The gift list, the selected gift and the balance are flows on
 * viewModel.delegate. They are collected as Compose state and start as an empty list, null and 0f
 * until the flows first emit. The list and the selection go to GiftGridContent, which builds the
 * grid cells. Taps go to RechargeNavigateAction, which opens a route, and to RewardClickAction,
 * which calls delegate.sendGift. Because invoke is an extension on ColumnScope, it can only be
 * called from inside a Column.
 */
package app.gift.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.hh.emo.R
import app.theme.titleStyle
import colors.RechargeTextColor
import theme.BalanceTextColor
import theme.GiftAccentColor
import theme.GiftPanelBackgroundColor

/**
 * The stored modifier is applied to the outer panel column, and the context is handed to both
 * click actions.
 */
class GiftContentScreen(
    private val modifier: Modifier,
    private val context: Context
) {
    @Composable
    operator fun ColumnScope.invoke(viewModel: GiftViewModel) {
        // Reading .value of these states makes this composable recompose whenever the matching
        // flow emits, so the grid stays empty until the first list arrives.
        val giftListState = viewModel.delegate.giftListObservableDto
            .collectAsState(initial = emptyList())

        val selectedGiftState = viewModel.delegate.giftSelectedObservable
            .collectAsState(initial = null)

        // The balance is passed as a Float format argument to res_str_placeholder5 below, so it
        // shows 0 until the flow emits.
        val balanceState = viewModel.delegate.userBalanceObservableDto
            .collectAsState(initial = 0f)

        // Modifier order matters here. clip comes before background, so the fill takes the rounded
        // shape. background comes before navigationBarsPadding, so the panel colour extends behind
        // the navigation bar while the content is inset above it.
        Column(
            modifier = modifier
                // Swallows clicks so they don't reach what lies behind the panel
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = {}
                )
                .clip(
                    MaterialTheme.shapes.large.copy(
                        bottomEnd = CornerSize(0.dp),
                        bottomStart = CornerSize(0.dp)
                    )
                )
                .background(GiftPanelBackgroundColor)
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.res_str_gift),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleStyle.copy(color = GiftAccentColor)
            )
            Spacer(modifier = Modifier.height(10.dp))
            // weight(1f, fill = false) lets the grid grow at most into the leftover height and
            // shrink to fit when there are few gifts, so the balance row below always stays on
            // screen.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .padding(horizontal = 12.dp, vertical = 0.dp),
                content = GiftGridContent(giftListState, selectedGiftState, viewModel)
            )
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 12.dp, vertical = 0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Taking weight 1f, this row fills the spare width and pushes the reward button to
                // the right end.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.res_str_placeholder5, balanceState.value),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1.copy(color = BalanceTextColor)
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // wrapContentSize keeps the clickable area to just the recharge label and
                    // arrow, not the whole balance row.
                    Row(
                        modifier = Modifier
                            .wrapContentSize()
                            .clickable(onClick = RechargeNavigateAction(context)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.res_str_recharge),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body1.copy(color = RechargeTextColor)
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        // The arrow is decorative, so a null contentDescription keeps
                        // accessibility services from announcing it.
                        Image(
                            painter = painterResource(R.drawable.res_arrow_right3),
                            contentDescription = null,
                            modifier = Modifier.size(8.dp)
                        )
                    }
                }
                // CircleShape on a wider-than-tall label gives a pill with fully round ends.
                // Because clip comes before clickable and padding comes last, both the ripple and
                // the tap target cover the padded pill.
                Text(
                    text = stringResource(R.string.res_str_reward),
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(GiftAccentColor)
                        .clickable(onClick = RewardClickAction(viewModel, context))
                        .padding(horizontal = 25.dp, vertical = 6.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleStyle.copy(color = Color.White)
                )
            }
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}
