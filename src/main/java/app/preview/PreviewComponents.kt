/*
 * Builds nested composable lambdas: placeholder text, wrapped in system-bar styling, wrapped again
 * in a rounded container, so calling bottomContent renders all three layers.
 */
package app.preview

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object PreviewComponents {
    val textContent = @Composable {
        PlaceholderContent()
    }

    val topContent = @Composable {
        applySystemBarsStyle {
            textContent()
        }
    }

    val bottomContent = @Composable {
        RoundedContainer(
        ) {
            topContent()
        }
    }
}
