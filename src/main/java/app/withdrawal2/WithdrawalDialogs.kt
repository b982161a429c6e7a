/*
 * Holds two composable text blocks. Each reads a string resource and draws it centered in the
 * theme's body1 style, and the two differ only in string and color.
 */
package app.withdrawal2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.colors.AppColors
import com.hh.emo.R

object WithdrawalDialogs {

    /**
     * Colored with the app's tip text color.
     */
    val tipDialog: @Composable (() -> Unit) = {
        val title = stringResource(R.string.res_str_tip18)
        val textStyle = MaterialTheme.typography.body1
            .copy(color = AppColors.tipTextColor)
        Text(
            text = title,
            style = textStyle,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Same layout as tipDialog, with white text instead.
     */
    val recordsDialog: @Composable (() -> Unit) = {
        val title = stringResource(R.string.res_str_records_of_withdrawal)
        val textStyle = MaterialTheme.typography.body1
            .copy(color = Color.White)
        Text(
            text = title,
            style = textStyle,
            textAlign = TextAlign.Center
        )
    }

}
