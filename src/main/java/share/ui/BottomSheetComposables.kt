/*
 * Holds one ColumnScope composable lambda for bottom sheet content, which only renders
 * shareScreen.
 */
package share.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName")
internal object BottomSheetComposables {

    val bottomSheetContent: (@Composable ColumnScope.() -> Unit) = @Composable {
        shareScreen()
    }

}
