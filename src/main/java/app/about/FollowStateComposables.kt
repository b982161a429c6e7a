/*
 * Supplies two composable lambdas: one shows a StringItemRow, the other shows AboutPage using the
 * padding values passed in.
 */
package app.about

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.emo.compose.StringItemRow

object FollowStateComposables {

    fun getScaffoldContent(): @Composable () -> Unit = {
        StringItemRow()
    }

    fun getPaddingContent(): @Composable ((paddingValues: PaddingValues) -> Unit) = { paddingValues ->
        AboutPage(paddingValues)
    }

}
