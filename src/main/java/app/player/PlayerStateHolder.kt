package app.player

import android.view.SurfaceView
import app.mvvm.Releasable
import com.xiaojinzi.support.ktx.ValueStateHolder
import kotlinx.coroutines.flow.Flow
import preview.MediaPreviewBase

/**
 * The preview's media list, the page to start on, and the player of its video pages.
 */
interface PlayerStateHolder : Releasable {

    /** The media shown, one page each. */
    val playlist: ValueStateHolder<List<MediaPreviewBase>?>

    /** The page the preview starts on. */
    val bufferedPercentage: ValueStateHolder<Int?>

    fun isPlaying(): Flow<Boolean>

    /** Width / height of the playing video, 0 while unknown. */
    fun getVolume(): Flow<Float>

    fun getExoPlayer(): VideoPlayer

    /** Plays [url]; the same url again only restarts it when [restart]. */
    fun load(url: String?, restart: Boolean)

    fun stop()

    fun setSurfaceView(surfaceView: SurfaceView)

}
