/*
 * Renders ButtonRows inside AppTheme.Content, leaving useDarkTheme at its default.
 */
package app.imageselect.ui

import androidx.compose.runtime.Composable
import theme.AppTheme

@Composable
fun PreviewLambda() {
    AppTheme.Content {
        ButtonRows()
    }
}
