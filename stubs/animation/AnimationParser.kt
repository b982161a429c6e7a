// Stand-in for the SVGA player (com.github.yyued:SVGAPlayer-Android: SVGAParser, SVGAVideoEntity,
// SVGADynamicEntity, SVGADrawable, SVGAImageView, SVGACallback), which no registry reached here
// serves. The parser reads an SVGA 2 file (a zlib-deflated MovieEntity) and takes its movie
// parameters (view box, frame rate, frame count); the image view plays that many frames at that
// rate for the loops asked and reports the callbacks. Nothing is drawn: a plain stand-in of the
// renderer that lets the code run.
package animation

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.URL
import java.util.concurrent.Executors
import java.util.zip.InflaterInputStream

/** Loads animations; [shared] is the one the app configures at its start. */
class AnimationParser {

    /** The application context, given at the app's start. */
    var context: Context? = null

    fun interface ParseCallback {
        fun onComplete(videoItem: AnimationEntity)
        fun onError() {}
    }

    fun interface FileCallback {
        fun onFiles(fileList: List<File>)
    }

    /**
     * Reads the animation at [url] off the main thread and answers [callback] on the main thread:
     * [ParseCallback.onComplete] with the parsed animation, or [ParseCallback.onError] when it can't
     * be read or isn't an SVGA 2 file. [fileCallback] gets the files the animation was unpacked to
     * (none: an SVGA 2 file is read in memory).
     */
    fun loadFromUrl(url: URL, callback: ParseCallback, fileCallback: FileCallback? = null) {
        executor.execute {
            val entity = try {
                url.openStream().use { AnimationEntity.parse(InflaterInputStream(it).readBytes()) }
            } catch (e: Exception) {
                null
            }
            main.post {
                if (entity != null) {
                    fileCallback?.onFiles(emptyList())
                    callback.onComplete(entity)
                } else {
                    callback.onError()
                }
            }
        }
    }

    companion object {
        private val executor = Executors.newCachedThreadPool()
        private val main = Handler(Looper.getMainLooper())

        @JvmStatic
        val shared = AnimationParser()
    }
}
