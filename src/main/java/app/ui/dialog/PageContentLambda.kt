/*
 * Composable that shows CommonContentView as the page content.
 */
package app.ui.dialog

import androidx.compose.runtime.Composable

@Composable
fun PageContentLambda() {
    CommonContentView()
}
