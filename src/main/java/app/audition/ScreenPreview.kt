/*
 * Renders SayHelloScreen.SayHelloEntry in the IDE's Compose preview pane.
 */
package app.audition

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview("Screen Preview")
@Composable
private fun ScreenPreview() {
    SayHelloScreen.SayHelloEntry()
}
