/*
 * Tap handler for a video page: when the tested bit of the playback state is set it loads the url
 * with true, otherwise it inverts play-when-ready.
 */
package app.imagepreview

import app.player.PlayerStateHolder

/**
 * Restarts playback when it has ended, otherwise toggles play/pause.
 */
internal class PreviewToggleAction(
    private val viewModel: PlayerStateHolder,
    private val url: String?
) : () -> Unit {
    override fun invoke() {
        if ((viewModel.getExoPlayer().getPlaybackState() and 4) != 0) {
            viewModel.load(url, true)
        } else {
            val player = viewModel.getExoPlayer()
            val playWhenReady = !viewModel.getExoPlayer().getPlayWhenReady()
            player.setPlayWhenReady(playWhenReady)
        }
    }
}
