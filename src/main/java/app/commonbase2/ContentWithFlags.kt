/*
 * Composable that renders PageContent.PageWithState with no arguments or wrapping.
 */
package app.commonbase2

import androidx.compose.runtime.Composable

@Composable
fun ContentWithFlags() {
    PageContent.PageWithState()
}
