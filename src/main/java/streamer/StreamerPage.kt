package streamer

import androidx.compose.runtime.Composable
import app.cyratra.ui.CyraTraView

/**
 * The square's match-orders page for streamers: the open random-match orders, to take one.
 */
@Composable
fun StreamerPage() {
    CyraTraView()
}
