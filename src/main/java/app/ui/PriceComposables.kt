/*
 * Holds two composable lambdas. One ignores its c1_2 argument and renders PageContent, and the
 * other shows a row with the set-price string resource.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.emo.compose.StringItemRow
import com.hh.emo.R
import com.xiaojinzi.support.ktx.toStringItemDto
import v.c1_2

object PriceComposables {

    val priceItemComposable: @Composable (c1_2) -> Unit = {
        app.ui.PageContent()
    }

    val setPriceComposable = @Composable {
        StringItemRow(
            text = R.string.res_str_set_price.toStringItemDto(),
        )
    }

}
