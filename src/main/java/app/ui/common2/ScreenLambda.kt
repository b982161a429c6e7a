/*
 * Supplies the scaffold content slot, ignoring padding, by drawing UserInfoScreen.
 */
package app.ui.common2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

val ScreenLambda: @Composable (PaddingValues) -> Unit = {
    UserInfoScreen()
}
