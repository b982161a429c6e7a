/*
 * Supplies the top bar and body slots that ChatDetails hands to its Scaffold, kept as object
 * properties so the same lambdas are reused.
 */
package app.usecase2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.dialog.ui.AppBar
import com.hh.emo.R
import com.xiaojinzi.support.ktx.n_2

object ChatDetailsScaffoldSlots {
    val topBarLambda: @Composable () -> Unit = {
        AppBar(
            backgroundColor = MaterialTheme.colors.primary,
            title = n_2.h(R.string.res_str_chat_details),
        )
    }
    val bodyLambda: @Composable (PaddingValues) -> Unit = { innerPadding ->
        ChatDetailsScaffold()
    }
}
