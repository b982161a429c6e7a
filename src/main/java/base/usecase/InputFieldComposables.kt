/*
 * Holds three composable lambdas. Each draws a centered hint text from a string resource for the
 * phone, check-code or new-password input. All three use body2 typography with the hint color and
 * a 16sp font size.
 */
package base.usecase

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.colors.HintTextColor
import com.hh.emo.R

object InputFieldComposables {

    /**
     * Copying body2 keeps its other typography settings and overrides only color and size. Each
     * lambda builds this style separately, so an edit here does not reach the other two.
     */
    val phoneInputComposable: @Composable () -> Unit = {
        val text = stringResource(R.string.res_str_please_input_phone_number)
        val style = MaterialTheme.typography.body2.copy(
            color = HintTextColor,
            fontSize = 16.sp,
        )
        Text(
            text = text,
            style = style,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Same style and alignment as the phone hint; only the string resource differs.
     */
    val checkCodeComposable: @Composable () -> Unit = {
        val text = stringResource(R.string.res_str_please_input_checkcode)
        val style = MaterialTheme.typography.body2.copy(
            color = HintTextColor,
            fontSize = 16.sp,
        )
        Text(
            text = text,
            style = style,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Same style and alignment as the phone hint; only the string resource differs.
     */
    val newPasswordComposable: @Composable () -> Unit = {
        val text = stringResource(R.string.res_str_please_input_new_password)
        val style = MaterialTheme.typography.body2.copy(
            color = HintTextColor,
            fontSize = 16.sp,
        )
        Text(
            text = text,
            style = style,
            textAlign = TextAlign.Center,
        )
    }
}
