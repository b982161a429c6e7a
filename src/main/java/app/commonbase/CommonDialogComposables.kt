/*
 * Defines composable lambdas: tipContent shows a centered tip string in body1 style with the tip
 * text color, signatureContent shows an AppBar titled with the signature string, and columnContent
 * renders PageContent without using its PaddingValues.
 */
package app.commonbase

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.colors.AppColors
import app.dialog.ui.AppBar
import com.hh.emo.R
import com.xiaojinzi.support.ktx.stringRes

val tipContent: @Composable () -> Unit = {
    val tip = stringResource(R.string.res_str_tip80)
    Text(
        text = tip,
        style = MaterialTheme.typography.body1.copy(
            color = AppColors.tipTextColor
        ),
        textAlign = TextAlign.Center
    )
}

val signatureContent: @Composable () -> Unit = {
    AppBar(
        title = stringRes(R.string.res_str_individuality_signature)
    )
}

val columnContent: @Composable (PaddingValues) -> Unit = { PageContent() }
