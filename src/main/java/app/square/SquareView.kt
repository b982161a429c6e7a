package app.square

import androidx.compose.runtime.Composable
import app.streamer.StreamerHome

/**
 * The Square tab: the moments, the choose-to-chat (or, for streamers, match orders) page, the
 * moments of followed users and the ranking, in StreamerHome's pager.
 */
@Composable
fun SquareView() {
    StreamerHome()
}
