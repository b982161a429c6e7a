/*
 * Lays out a horizontal menu row of icon-and-label entries, each wired to its own click object
 * built from the context. Three entries are always composed, and two more appear only when their
 * flags are set. Each entry takes an equal share of the width through weight(1f), so three, four
 * or five entries split the row evenly.
 */
package app.myview

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.MenuItemTextColor
import com.hh.emo.R

/**
 * The context is only handed to the click objects when the row is composed; it is used later, when
 * they are invoked on a tap.
 */
@Composable
fun MyViewContent(
    showWithdrawal: Boolean,
    showMyCoin: Boolean,
    context: Context
) {
    // The row fills the available width so the weighted columns split all of it; 16.dp vertical
    // padding spaces it from its neighbours.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    ) {
        // Modifier order matters here: weight(1f) claims an equal slot, and wrapContentSize then
        // centres the content within it. Because clickable comes after wrapContentSize, only the
        // wrapped icon and label react to taps, not the whole slot.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentSize()
                .clickable(
                    onClick = OpenVisitors(context)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icons are drawn at a fixed 39.dp with no content description, so accessibility
            // services read only the label below.
            val painter = painterResource(id = R.drawable.emo_res_fuzzy1)
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(39.dp)
            )
            Spacer(modifier = Modifier.height(6.dp))
            // The label uses body2 with its colour replaced by MenuItemTextColor; centred text
            // keeps labels that wrap onto several lines under the icon.
            Text(text = stringResource(R.string.res_str_visitors),textAlign = TextAlign.Center, style = MaterialTheme.typography.body2.copy(color = MenuItemTextColor))
        }
        // Same layout as the first entry; only the icon, label and click object differ.
        Column(
            //share
            modifier = Modifier
                .weight(1f)
                .wrapContentSize()
                .clickable(
                    onClick = OpenShare(context)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val painter = painterResource(id = R.drawable.emo_res_people1)
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(39.dp)
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(text = stringResource(R.string.res_str_invite),textAlign = TextAlign.Center, style = MaterialTheme.typography.body2.copy(color = MenuItemTextColor))
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentSize()
                .clickable(
                    onClick = OpenRecharge(context)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val painter = painterResource(id = R.drawable.emo_res_money2)

            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(39.dp)
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(text = stringResource(R.string.res_str_recharge),textAlign = TextAlign.Center, style = MaterialTheme.typography.body2.copy(color = MenuItemTextColor))
        }
        // When false, this column is not composed at all and the remaining columns widen to fill
        // the row; with only this flag set there are four entries, each a quarter of the width.
        if (showWithdrawal) {

            Column(
                //wallet
                modifier = Modifier
                    .weight(1f)
                    .wrapContentSize()
                    .clickable(
                        onClick = OpenWallet(context)
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val painter = painterResource(id = R.drawable.emo_res_wallet1)
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(39.dp)
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(text = stringResource(R.string.res_str_withdrawal),textAlign = TextAlign.Center, style = MaterialTheme.typography.body2.copy(color = MenuItemTextColor))
            }
        }
        // This flag is independent of showWithdrawal: with both set, the row has five columns,
        // each a fifth of the width.
        if (showMyCoin) {
            Column(
                //wallet
                modifier = Modifier
                    .weight(1f)
                    .wrapContentSize()
                    .clickable(
                        onClick = OpenWalletSecondary(context)
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Reuses the withdrawal entry's wallet icon, so the two entries differ only in
                // their labels and click objects.
                val painter = painterResource(id = R.drawable.emo_res_wallet1)
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(39.dp)
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(text = stringResource(R.string.res_str_my_coin),textAlign = TextAlign.Center, style = MaterialTheme.typography.body2.copy(color = MenuItemTextColor))
            }
        }
    }
}
