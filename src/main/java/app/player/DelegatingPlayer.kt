/*
 * Adapts one VideoPlayer to PlayerStateHolder. load and stop drive the player, while its change
 * callback and its video-size listener feed the two private flows that isPlaying and getVolume
 * expose. Only the current url is tracked, so loading that same url again restarts it or does
 * nothing, and never prepares it anew.
 */
package app.player

import android.view.SurfaceView
import com.xiaojinzi.support.ktx.ValueStateHolder
import com.xiaojinzi.support.ktx.ValueStateHolders
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import preview.MediaPreviewBase

/**
 * [PlayerStateHolder] over one [VideoPlayer]: one url at a time, released with the holder.
 */
class DelegatingPlayer : PlayerStateHolder {

    override val playlist: ValueStateHolder<List<MediaPreviewBase>?> = ValueStateHolders.create()

    override val bufferedPercentage: ValueStateHolder<Int?> = ValueStateHolders.create()

    private val playing = MutableStateFlow(false)

    private val ratio = MutableStateFlow(0f)

    private var currentUrl: String? = null

    /**
     * The player calls this after every change of its state or play flag, so playing always
     * matches play-when-ready while prepared.
     */
    private val player = VideoPlayer {
        playing.value = isPlayingNow()
    }

    init {
        // For example, 1920 by 1080 gives about 1.78, and a zero or negative side keeps 0, the
        // unknown value.
        player.mediaPlayer.setOnVideoSizeChangedListener { _, width, height ->
            ratio.value = if (width > 0 && height > 0) width.toFloat() / height else 0f
        }
    }

    private fun isPlayingNow(): Boolean = player.isPlaying()

    override fun isPlaying(): Flow<Boolean> = playing

    override fun getVolume(): Flow<Float> = ratio

    override fun getExoPlayer(): VideoPlayer = player

    override fun load(url: String?, restart: Boolean) {
        if (url == null) return
        if (url == currentUrl) {
            if (restart) {
                player.seekToStart()
                player.setPlayWhenReady(true)
            }
            return
        }
        currentUrl = url
        // Cleared so the old video's ratio is not reported for the new one before its size
        // arrives.
        ratio.value = 0f
        player.setPlayWhenReady(true)
        player.setDataSource(url)
    }

    override fun stop() {
        if (currentUrl == null) return
        // Cleared so that a later load of the same url prepares it again instead of taking the
        // restart path.
        currentUrl = null
        player.stop()
    }

    override fun setSurfaceView(surfaceView: SurfaceView) {
        player.mediaPlayer.setDisplay(surfaceView.holder)
    }

    override fun release() {
        player.release()
    }

}
