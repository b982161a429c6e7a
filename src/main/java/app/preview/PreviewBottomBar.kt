/*
 * Holds two composable slot lambdas: a list-item spacer 6 dp tall, and a column-scoped bottom view
 * that renders SayHelloScreen.
 */
package app.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PreviewBottomBar {

    val bottomItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(6.dp))
    }

    val bottomView: @Composable ColumnScope.() -> Unit = {
        SayHelloScreen()
    }
}
