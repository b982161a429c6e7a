/*
 * Holds the billing screen's Scaffold slots as composable lambdas: an app bar titled from a string
 * resource, and a body that draws BillingPage and ignores the padding it gets.
 */
package app.billing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.hh.emo.R
import app.dialog.ui.AppBar
import com.xiaojinzi.support.ktx.toStringItemDto

/**
收费明细的界面
 */
internal object BillingComposables {

    val topBarContent: @Composable () -> Unit = {
        AppBar(
            title = toStringItemDto(R.string.res_str_billing_details),
        )
    }

    val bodyContent: @Composable (PaddingValues) -> Unit = {
        BillingPage()
    }

}
