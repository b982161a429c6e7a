/*
 * Supplies two composable lambdas for the recharge page scaffold. The first is an app bar with a
 * back icon and a centered recharge title. The second is the body, which shows WalletScreen. Each
 * public lambda wraps a private composable.
 */
package app.recharge2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.dialog.ui.AppBar
import com.hh.emo.R
import com.xiaojinzi.support.ktx.toStringItemDto

/**
 * Top bar and content of the recharge page scaffold.
 */
internal object CardComposables {

    val cardContent: @Composable () -> Unit = { BalanceCard() }

    @Composable
    private fun BalanceCard() {
        AppBar(
            backgroundColor = MaterialTheme.colors.background,
            backIconRes = R.drawable.res_back2,
            title = R.string.res_str_recharge.toStringItemDto(),
            titleAlign = TextAlign.Center,
        )
    }

    /**
     * Takes PaddingValues so it fits the scaffold's content slot, and calls PaddedContent, which
     * takes no arguments.
     */
    val paddedContent: @Composable (PaddingValues) -> Unit = { PaddedContent() }

    @Composable
    private fun PaddedContent() {
        WalletScreen()
    }
}
