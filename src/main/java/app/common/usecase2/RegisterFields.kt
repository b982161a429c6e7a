/*
 * Holds three hint composables that share one style: left-aligned body1 text in hintTextColor at
 * 16sp, each showing a string resource. A style change must be made in all three to keep them
 * alike.
 */
package app.common.usecase2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.colors.hintTextColor
import com.hh.emo.R

/**
 * Hint texts for the phone number, check code and password inputs.
 */
internal object RegisterFields {
    /**
     * Placeholder text shown for the phone number input, read from the phone number prompt string.
     */
    val phoneNumberHint: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.res_str_please_input_phone_number),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body1.copy(color = hintTextColor, fontSize = 16.sp)
        )
    }

    /**
     * Placeholder text shown for the check code input, read from the check code prompt string.
     */
    val checkCodeHint: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.res_str_please_input_checkcode),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body1.copy(color = hintTextColor, fontSize = 16.sp)
        )
    }

    /**
     * Placeholder text shown for the password input, read from the password prompt string.
     */
    val passwordHint: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.res_str_please_input_password),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body1.copy(color = hintTextColor, fontSize = 16.sp)
        )
    }
}
