/*
 * Holds reassignable composables for the wallet screen: an app bar titled with the my-wallet
 * string, and a content slot that ignores its c1_2 argument and renders UserInfoScreen.Content.
 */
package ok

import androidx.compose.runtime.Composable
import app.dialog.ui.AppBar
import com.xiaojinzi.support.ktx.toStringItemDto
import v.c1_2

object WalletSingletons {
    var titleComposable = @Composable {
        AppBar(title = com.hh.emo.R.string.res_str_my_wallet.toStringItemDto())
    }

    var contentComposable = @Composable { _: c1_2 ->
        UserInfoScreen.Content()
    }
}
