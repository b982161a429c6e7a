/*
 * Holds two content lambdas: previewContent renders sharePage, and shareSheetContent wraps that
 * same lambda in a RoundedContainer.
 */
package share.ui

import androidx.compose.runtime.Composable
import app.theme.RoundedContainer

@Suppress("ObjectPropertyName")
internal object ShareComposables {

    val previewContent: (@Composable () -> Unit) = {
        sharePage()
    }

    val shareSheetContent: (@Composable () -> Unit) = {
        RoundedContainer(
            content = previewContent,
        )
    }

}
