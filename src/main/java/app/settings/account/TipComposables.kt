/*
 * Holds composable pieces for the account settings screen, each stored as a lambda value that
 * calls a nested object's Content function. Two tips render centred h6 text in the shared tip text
 * color, one row shows a binding label, and the action lambda renders AccountSettingsAction.
 */
package app.settings.account

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.colors.AppColors
import app.emo.compose.StringItemRow
import com.hh.emo.R
import com.xiaojinzi.support.ktx.n_2
import v.c1_2
import v.t

internal object TipComposables {

    internal val tipOneLambda: @Composable () -> Unit = { TipOneContent.Content() }
    /**
     * Uses the same style as TipTwoContent and differs only in its string resource, so a style
     * change must be made in both.
     */
    internal object TipOneContent { @Composable fun Content() { Text(text = stringResource(id = R.string.res_str_tip21), modifier = Modifier.t(), textAlign = TextAlign.Center, style = MaterialTheme.typography.h6.copy(color = AppColors.tipTextColor)) } }

    internal val tipTwoLambda: @Composable () -> Unit = { TipTwoContent.Content() }
    internal object TipTwoContent { @Composable fun Content() { Text(text = stringResource(id = R.string.res_str_tip22), modifier = Modifier.t(), textAlign = TextAlign.Center, style = MaterialTheme.typography.h6.copy(color = AppColors.tipTextColor)) } }

    /** AlipayBinding：绑定支付宝 */
    internal val alipayLambda: @Composable () -> Unit = { AlipayBindingContent.Content() }
    internal object AlipayBindingContent { @Composable fun Content() { StringItemRow(start = n_2.h(R.string.res_str_binding_alipay)) } }

    /**
     * Takes a c1_2 argument, but Content does not receive it.
     */
    internal val actionLambda: @Composable (c1_2) -> Unit = { TipActionContent.Content() }
    internal object TipActionContent { @Composable fun Content() = AccountSettingsAction() }
}
