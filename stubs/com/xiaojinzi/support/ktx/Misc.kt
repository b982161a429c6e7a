// Stand-in for the AndroidSupport library (ktx: files, sizes, events, compose helpers), written from how the app's files call it.
package com.xiaojinzi.support.ktx

import android.media.MediaMetadataRetriever
import android.util.TypedValue
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.io.File

/** Size conversion: `a(dp)` is the size in pixels. */
object c0_2 {
    @JvmStatic
    fun a(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, SupportInit.app().resources.displayMetrics)

    @JvmStatic
    fun a(dp: Int): Float = a(dp.toFloat())
}

/** Media: `a(path)` is the duration in milliseconds of an audio or video file, or null. */
object f_2 {
    @JvmStatic
    fun a(path: String): Long? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
        } catch (_: Exception) {
            null
        } finally {
            try {
                retriever.release()
            } catch (_: Exception) {
            }
        }
    }
}

/** Files: `b(file) { }` runs the block with the file and deletes the file afterwards. */
object t_2 {
    @JvmStatic
    suspend fun <T> b(file: File, deleteAfter: Boolean = true, block: suspend (File) -> T): T {
        try {
            return block(file)
        } finally {
            if (deleteAfter) file.delete()
        }
    }

    /** The compiled default call of [b] (the last value is its mask of defaulted parameters). */
    @JvmStatic
    suspend fun <T> b(file: File, deleteAfter: Boolean, block: suspend (File) -> T, mask: Int): T =
        b(file, if (mask and 2 != 0) true else deleteAfter, block)
}

/** rememberSaveable(*inputs, saver = saver, init = init). */
@Composable
fun <T : Any> m(inputs: Array<Any?>, saver: Saver<T, out Any>, init: () -> T): T =
    rememberSaveable(*inputs, saver = saver, init = init)

/** A Modifier unchanged. */
fun Modifier.nothing(): Modifier = this

/** The app-wide event bus (a hot flow of any values, no replay). */
object s_2 {

    @JvmField
    val b: EventBus = EventBus(MutableSharedFlow(extraBufferCapacity = 64))

    class EventBus internal constructor(private val flow: MutableSharedFlow<Any?>) : MutableSharedFlow<Any?> by flow {
        /** Posts [value] without suspending. */
        fun g(value: Any?) {
            if (!flow.tryEmit(value)) {
                SupportScope.launch { flow.emit(value) }
            }
        }
    }
}

/** The app-wide event bus ([s_2.b]). */
object SharedEventBus {
    @JvmStatic
    val eventFlow: s_2.EventBus get() = s_2.b
}

object AppEventBus {
    @JvmStatic
    val events: s_2.EventBus get() = s_2.b
}

object UserRefreshEvent {
    @JvmStatic
    val eventFlagFlow: s_2.EventBus get() = s_2.b
}

/** Theme values under the names the app's files use, read from MaterialTheme. */
class SupportColors(val primary: Color, val dialogBackground: Color)

class SupportShapes(val dialog: Shape, val small: Shape, val medium: Shape, val large: Shape)

class SupportTypography(val body: TextStyle, val small: TextStyle, val caption: TextStyle, val button: TextStyle)

@Composable
fun appColors(): SupportColors = MaterialTheme.colors.let { SupportColors(it.primary, it.surface) }

@Composable
fun appShapes(): SupportShapes = MaterialTheme.shapes.let { SupportShapes(it.medium, it.small, it.medium, it.large) }

@Composable
fun appTypography(): SupportTypography = MaterialTheme.typography.let {
    SupportTypography(body = it.body1, small = it.body2, caption = it.caption, button = it.button)
}

@Composable
fun currentColors(): Colors = MaterialTheme.colors

@Composable
fun currentShapes(): Shapes = MaterialTheme.shapes

@Composable
fun currentTypography(): SupportTypography = appTypography()
