/*
 * The Preview function draws dialogPreview, which puts a system-bar-styled BlacklistScreen inside
 * a RoundedContainer.
 */
package blacklist2

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.theme.RoundedContainer
import app.dialog.ui.applySystemBarsStyle

object BlacklistPreviews {

  private val screenPreview: @Composable () -> Unit = {
    BlacklistScreen()
  }

  private val blockedListPreview: @Composable () -> Unit = {
    applySystemBarsStyle(
      content = screenPreview
    )
  }

  val dialogPreview: @Composable () -> Unit = {
    RoundedContainer {
      blockedListPreview()
    }
  }

  @Preview
  @Composable
  private fun Preview() {
    dialogPreview()
  }

}
