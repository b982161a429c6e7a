/*
 * Holds the top bar and body lambdas passed to the settings Scaffold; the body ignores its padding
 * values and draws CommonContentView, titled with the message-settings string.
 */
package app.settings.notify

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.dialog.ui.AppBar
import com.hh.emo.R
import com.xiaojinzi.support.ktx.n_2

object ScaffoldComposables {

    val topBarContent: @Composable () -> Unit =
        {
            AppBar(
                title = n_2.h(R.string.res_str_message_settings)
            )
        }

    val bodyContent: @Composable (PaddingValues) -> Unit =
        {
            CommonComposables.CommonContentView()
        }

}
