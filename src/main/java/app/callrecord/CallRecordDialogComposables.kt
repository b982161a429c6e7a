/*
 * Supplies two stored composable lambdas: a centered, theme-colored app bar titled with the call
 * records string, and a content slot that shows CallRecordScreen.
 */
package app.callrecord

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.dialog.ui.AppBar
import app.theme.ThemeColors
import com.hh.emo.R

object CallRecordDialogComposables {

   /**
    * Renders only the top bar; the title text is the result of n_2.h on the call records string
    * resource.
    */
   val confirmContent: @Composable () -> Unit = {

        AppBar(
            backgroundColor = ThemeColors.backgroundColor,
            titleColor = ThemeColors.titleColor,
            iconColor = ThemeColors.iconColor,
            title = com.xiaojinzi.support.ktx.n_2.h(R.string.res_str_call_records),
            titleAlign = TextAlign.Center,
        )

    }

    /**
     * The PaddingValues argument is not used, so CallRecordScreen is composed without it.
     */
    val cancelContent: @Composable (PaddingValues) -> Unit = {
        CallRecordScreen()
    }
}
