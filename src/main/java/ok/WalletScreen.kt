/*
 * Renders a wallet page in Compose. It has a recharge card with two balances and two action
 * buttons, and, for streamer accounts only, a second withdrawal card. Balances come from the view
 * model's observable, collected as state. Account details come from the `userInfo` State held by
 * the class, so updates to either one recompose the page. Each card draws a stretched background
 * image behind a column of text, spacers and a row of two rounded buttons whose click handlers are
 * built from the stored context.
 */
package ok

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.RechargeDetailBackgroundColor
import colors.RechargeDetailBorderColor
import colors.RechargeTextColor
import colors.WithdrawalDetailBackgroundColor
import colors.WithdrawalDetailBorderColor
import colors.WithdrawalTextColor
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserInfoResDto
import format.formatAmount
import io.clipRound
import typography.walletButton

/**
 * Holds the Android context used to build the click handlers and the account State read during
 * composition; the class itself renders nothing until `content` is invoked.
 */
class WalletScreen(
    private val context: Context,
    private val userInfo: State<UserInfoResDto?>,
) {

    /**
     * A composable lambda with a ColumnScope receiver, so the caller must invoke it inside a
     * Column and pass the view model. Before the balance flow emits, `collectAsState` gives null
     * and every amount shows "---". Each later emission recomposes with the new figures.
     */
    val content: @Composable ColumnScope.(UserBalanceViewModel) -> Unit = { vm ->
        val userBalance by vm.userBalanceObservableDto.collectAsState(initial = null)
        Column(modifier = Modifier.fillMaxSize()) {
            // Recharge section
            Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                // `matchParentSize` sizes the image to the Box after the sibling column has been
                // measured, so the image never sets the card's height. FillBounds then stretches
                // the bitmap to that size, ignoring its aspect ratio.
                Image(
                    painter = painterResource(R.drawable.emo_res_my_wallet_bg2),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds,
                )
                Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // The fixed spacers here and below set the card's height, because the
                    // background image contributes none.
                    Spacer(modifier = Modifier.height(53.dp))
                    // The two 64dp end spacers inset the balance columns equally from each side.
                    // The weighted spacer between them takes all the remaining width, pushing the
                    // second column to the right edge of its inset.
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Spacer(modifier = Modifier.width(64.dp))
                        Column(
                            modifier = Modifier.wrapContentWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = stringResource(R.string.res_str_desc14),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.body2.copy(color = Color.White, fontSize = 15.sp),
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            // The state delegate is copied into a local val so the null check
                            // smart-casts and the same snapshot is used for both the check and the
                            // read.
                            val rechargeBalance = userBalance
                            Text(
                                text = if (rechargeBalance == null) "---" else formatAmount(rechargeBalance.rechargeValue),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.subtitle1.copy(color = Color.White, fontSize = 28.sp),
                            )
                        }
                        // Weight 1f applies only inside a Row; here it absorbs whatever width the
                        // two wrap-content columns and fixed spacers leave over.
                        Spacer(modifier = Modifier.weight(1f))
                        Column(
                            modifier = Modifier.wrapContentWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = stringResource(R.string.res_str_desc15),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.body2.copy(color = Color.White, fontSize = 15.sp),
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            // Uses the same null rule as the recharge amount, so both figures show
                            // "---" together until the first balance arrives.
                            val givingBalance = userBalance
                            Text(
                                text = if (givingBalance == null) "---" else formatAmount(givingBalance.givingValue),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.subtitle1.copy(color = Color.White, fontSize = 28.sp),
                            )
                        }
                        Spacer(modifier = Modifier.width(64.dp))
                    }
                    Spacer(modifier = Modifier.height(37.dp))
                    // Both buttons and the 84dp gap form one group centred as a whole in the card
                    // width.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The modifier order builds a bordered button. It draws the
                        // border-coloured background, insets 1dp, then draws the inner colour,
                        // which leaves a 1dp ring. `clickable` comes after both backgrounds and
                        // before the text padding, so the whole area inside the ring reacts to
                        // taps. A new handler is constructed from `context` on every
                        // recomposition.
                        Text(
                            text = stringResource(R.string.res_str_detail1),
                            modifier = Modifier
                                .clipRound()
                                .background(RechargeDetailBorderColor)
                                .padding(1.dp)
                                .clipRound()
                                .background(RechargeDetailBackgroundColor)
                                .clickable(onClick = ConsumeRecordClick(context))
                                .padding(horizontal = 40.dp, vertical = 7.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h2.copy(color = Color.White, fontSize = 13.sp),
                        )
                        Spacer(modifier = Modifier.width(84.dp))
                        // This button has no border layer, so its padding is 1dp larger on each
                        // axis than the detail button's inner padding. That keeps the two outer
                        // sizes about the same.
                        Text(
                            text = stringResource(R.string.res_str_recharge),
                            modifier = Modifier
                                .clipRound()
                                .background(Color.White)
                                .clickable(onClick = RechargeClick(context))
                                .padding(horizontal = 39.dp, vertical = 6.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.walletButton.copy(color = RechargeTextColor, fontSize = 14.sp),
                        )
                    }
                    Spacer(modifier = Modifier.height(47.dp))
                }
            }
            // Withdrawal section, shown to streamers only
            val info = userInfo.value
            // Reading `userInfo.value` during composition subscribes this block to that State. The
            // card appears or disappears as soon as the account becomes or stops being a streamer.
            // It stays hidden while the account info is null.
            if (info != null && info.isStreamer()) {
                Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // Same background technique as the recharge card, with a different drawable;
                    // the column below sets the height.
                    Image(
                        painter = painterResource(R.drawable.emo_res_my_wallet_bg1),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.FillBounds,
                    )
                    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                        Spacer(modifier = Modifier.height(27.dp))
                        // Reads the State again instead of using `info`. A null ratio falls back
                        // to 0f, which displays as "100.0%".
                        val chargeRatio = userInfo.value?.chargeRatio ?: 0f
                        // The ratio is clamped to 0..1, scaled to a percentage and subtracted from
                        // 100, so the text shows the remaining share. For example, 0.25 gives 100
                        // − 25 = "75.0%", and 1.5 clamps to 1 and gives "0.0%". The float is
                        // inserted with its default text form, so a trailing ".0" appears and
                        // inexact ratios may show extra digits.
                        Text(
                            text = stringResource(
                                R.string.res_str_placeholder24,
                                "${100f - chargeRatio.coerceIn(0f, 1f) * 100f}%",
                            ),
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp),
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.h2.copy(color = Color.White),
                        )
                        Spacer(modifier = Modifier.height(15.dp))
                        Text(
                            text = stringResource(R.string.res_str_withdrawal_of_gold),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h1.copy(color = Color.White, fontSize = 15.sp),
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        val withdrawableBalance = userBalance
                        // Shows the withdrawable amount from the same balance snapshot, or "---"
                        // before the first emission.
                        Text(
                            text = if (withdrawableBalance == null) "---" else formatAmount(withdrawableBalance.withdrawalAbleValue),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h5.copy(color = Color.White, fontSize = 28.sp),
                        )
                        Spacer(modifier = Modifier.height(31.dp))
                        // This row mirrors the recharge card's button row, including the 84dp gap
                        // and the centred group.
                        Row(
                            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Builds the same 1dp-ring button as the recharge detail button, but
                            // with the withdrawal colours and the withdrawal-record handler.
                            Text(
                                text = stringResource(R.string.res_str_detail1),
                                modifier = Modifier
                                    .clipRound()
                                    .background(WithdrawalDetailBorderColor)
                                    .padding(1.dp)
                                    .clipRound()
                                    .background(WithdrawalDetailBackgroundColor)
                                    .clickable(onClick = WithdrawalRecordClick(context))
                                    .padding(horizontal = 40.dp, vertical = 7.dp),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.h2.copy(color = Color.White, fontSize = 13.sp),
                            )
                            Spacer(modifier = Modifier.width(84.dp))
                            // A borderless white button, with the same padding trade-off as the
                            // recharge button, that opens the withdrawal handler.
                            Text(
                                text = stringResource(R.string.res_str_withdrawal),
                                modifier = Modifier
                                    .clipRound()
                                    .background(Color.White)
                                    .clickable(onClick = WithdrawalClick(context))
                                    .padding(horizontal = 39.dp, vertical = 6.dp),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.walletButton.copy(color = WithdrawalTextColor, fontSize = 14.sp),
                            )
                        }
                        // Bottom spacing matches the recharge card's 47dp, so both cards end with
                        // the same margin below their buttons.
                        Spacer(modifier = Modifier.height(47.dp))
                    }
                }
            }
        }
    }
}
