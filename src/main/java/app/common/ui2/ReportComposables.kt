/*
 * Composable lambdas for the report screen: a start-aligned description text in the description
 * color, an app bar titled with the report string, and a body that shows ConfirmScreen.
 */
package app.common.ui2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.color.DescriptionTextColor
import app.dialog.ui.AppBar
import com.hh.emo.R
import com.xiaojinzi.support.ktx.n_2
import v.c1_2

object ReportComposables {

    /**
     * Uses the body1 style of the current typography, with only its color replaced.
     */
    val reportDescription: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.res_str_desc7),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body1.copy(color = DescriptionTextColor),
        )
    }

    /**
     * Draws only an AppBar, whose title comes from n_2.h applied to the report string id.
     */
    val reportButtons: @Composable () -> Unit = {
        AppBar(title = n_2.h(R.string.res_str_report))
    }

    val reportBody: @Composable (c1_2) -> Unit = {
        ConfirmScreen()
    }

}
