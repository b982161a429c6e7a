/*
 * Composable lambdas for the nickname screen: the field's placeholder text, an app bar titled with
 * the edit-nickname string, and a content slot that shows ConfirmDialogContent.
 */
package app.confirmdialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.colors.colorTextHint
import app.dialog.ui.AppBar
import com.hh.emo.R
import com.xiaojinzi.support.ktx.n_2

internal object ComposableSingletons2 {

    /**
     * Centered description text for the nickname field, in the hint colour.
     */
    internal val descriptionLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.res_str_desc26),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(color = colorTextHint)
        )
    }

    internal val nicknameLambda: @Composable () -> Unit = {
        AppBar(
            title = n_2.h(R.string.res_str_edit_nickname)
        )
    }

    /**
     * The PaddingValues argument is ignored, so ConfirmDialogContent is drawn without applying the
     * padding it is given.
     */
    internal val tipLambda: @Composable (PaddingValues) -> Unit = {
        ConfirmDialogContent()
    }

}
