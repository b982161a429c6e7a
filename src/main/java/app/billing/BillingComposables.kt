package app.billing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.hh.emo.R
import com.xiaojinzi.support.ktx.getString
import app.emo.compose.StringItemRow

/**
收费明细的界面
 */
internal object BillingComposables {

    val topBarContent: @Composable () -> Unit = {
        StringItemRow(
            text = getString(R.string.res_str_billing_details),
        )
    }

    /**
     * The padding argument is not applied to the page, which is why BillingScaffold suppresses the
     * padding lint.
     */
    val bodyContent: @Composable (PaddingValues) -> Unit = {
        BillingPage()
    }

}
