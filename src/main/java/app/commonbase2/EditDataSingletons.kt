/*
 * Two shared composable lambdas: an app bar titled with the edit-data string resource, and a body
 * that ignores its PaddingValues and renders PageWithState.
 */
package app.commonbase2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.dialog.ui.AppBar
import com.hh.emo.R
import com.xiaojinzi.support.ktx.toStringItemDto

object EditDataSingletons {
    val editDataLambda: @Composable () -> Unit = {
        AppBar(title = R.string.res_str_edit_data.toStringItemDto())
    }

    val actionLambda: @Composable (PaddingValues) -> Unit = @Composable {
        PageWithState()
    }
}
