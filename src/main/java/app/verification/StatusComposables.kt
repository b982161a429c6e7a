/*
 * Holds an empty composable that the verification screen passes as its code field's placeholder.
 */
package app.verification

import androidx.compose.runtime.Composable

object StatusComposables {
    val statusComposable: @Composable () -> Unit = { }
}
