/*
 * Wraps MediaPlayer with a play-when-ready flag and a small state number. setDataSource resets the
 * player and prepares it asynchronously, and the prepared listener marks it ready and starts it if
 * the flag is set. Every change ends in onChanged.
 */
package app.player

import android.media.MediaPlayer

/**
 * The video player of the preview, over [MediaPlayer]. Its playback state uses the values of the
 * player the preview was written for: 1 idle, 3 ready, 4 ended.
 */
class VideoPlayer(private val onChanged: () -> Unit) {

    val mediaPlayer = MediaPlayer()

    private var playbackState = STATE_IDLE

    private var playWhenReady = false

    init {
        mediaPlayer.setOnPreparedListener {
            playbackState = STATE_READY
            if (playWhenReady) it.start()
            onChanged()
        }
        mediaPlayer.setOnCompletionListener {
            playbackState = STATE_ENDED
            onChanged()
        }
    }

    fun getPlaybackState(): Int = playbackState

    fun getPlayWhenReady(): Boolean = playWhenReady

    /**
     * Before preparation finishes only the flag is stored, and the prepared listener applies it
     * later.
     */
    fun setPlayWhenReady(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
        if (playbackState == STATE_READY) {
            if (playWhenReady) mediaPlayer.start() else mediaPlayer.pause()
        }
        onChanged()
    }

    fun isPlaying(): Boolean = playWhenReady && playbackState == STATE_READY

    fun setDataSource(url: String) {
        mediaPlayer.reset()
        playbackState = STATE_IDLE
        mediaPlayer.setDataSource(url)
        mediaPlayer.prepareAsync()
        onChanged()
    }

    /**
     * Marks the player ready again after completion (state 4), so setPlayWhenReady starts it once
     * more.
     */
    fun seekToStart() {
        mediaPlayer.seekTo(0)
        playbackState = STATE_READY
    }

    fun stop() {
        playWhenReady = false
        // Only a loaded or ended player is reset, and the state returns to idle either way.
        if (playbackState != STATE_IDLE) mediaPlayer.reset()
        playbackState = STATE_IDLE
        onChanged()
    }

    fun release() {
        mediaPlayer.release()
    }

    companion object {
        const val STATE_IDLE = 1
        const val STATE_READY = 3
        const val STATE_ENDED = 4
    }

}
