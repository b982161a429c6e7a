/*
 * Collects static helpers: byte strings read through decodeString, camera setup that picks the
 * preview fps range, preview size and display orientation, building and fusing shared flows, and a
 * capitalization label. The two instance methods reach into View by reflection. Each looks up its
 * member on the first call and stores the handle, or null, in companion fields. A fetched flag
 * then keeps a failed lookup from being repeated. Because these fields live in the companion, all
 * instances share them.
 */
package app.util

import android.content.Context
import android.hardware.Camera
import android.util.Log
import android.view.View
import android.view.WindowManager
import channels.BufferOverflow
import coroutines.CoroutineContext
import decoding.StringDecoder
import flow.Flow
import flow.MutableSharedFlow
import flow.SharedFlow
import flow.SharedFlowImpl
import operators.ChannelFlow
import source.DataResult
import source.DataSource
import symbols.Marker
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

open class CameraViewUtils : DataSource {
    override fun getResult(): DataResult? = null

    companion object {
        /**
         * Each entry is a raw byte sequence that decodeString passes to StringDecoder.decode;
         * entries are addressed by position.
         */
        @JvmField
        var encodedStrings = arrayOf(
            byteArrayOf(0x36, 0x73),
            byteArrayOf(0x24, 0x79),
            byteArrayOf(0x21, 0x79),
            byteArrayOf(0x30, 0x79),
            byteArrayOf(0x27, 0x66),
            byteArrayOf(0x2A, 0x66),
            byteArrayOf(0x24, 0x66),
            byteArrayOf(0x36, 0x66),
            byteArrayOf(0x31, 0x79),
            byteArrayOf(0x35, 0x76),
            byteArrayOf(0x28, 0x74),
            byteArrayOf(0x30, 0x74),
            byteArrayOf(0x35, 0x7E),
            byteArrayOf(0x35, 0x63, 0xBD.toByte()),
            byteArrayOf(0x35, 0x63, 0xB6.toByte()),
            byteArrayOf(0x37, 0x78),
            byteArrayOf(0x37, 0x72),
            byteArrayOf(0x31, 0x68, 0xA7.toByte()),
            byteArrayOf(0x21, 0x64),
            byteArrayOf(0x21, 0x66),
            byteArrayOf(0x26, 0x79),
            byteArrayOf(0x31, 0x60)
        )

        /**
         * With the array as initialised, any index outside 0..21 throws
         * ArrayIndexOutOfBoundsException before any decoding happens.
         */
        @JvmStatic
        fun decodeString(index: Int): String {
            val bytes = encodedStrings[index]
            return StringDecoder.decode(bytes)
        }

        /**
         * Holds the reflective handle for View's setFrame(int, int, int, int); it stays null when
         * the lookup failed.
         */
        @JvmField
        var setFrameMethod: Method? = null
        /**
         * Set after the first lookup attempt whether or not it succeeded, so later calls skip the
         * lookup.
         */
        @JvmField
        var setFrameMethodFetched: Boolean = false

        @JvmField
        val NO_VALUE: Marker = Marker("NO_VALUE")

        /**
         * Maps 0 to 3 to a label; every other value, negatives included, gives "Invalid".
         */
        @JvmStatic
        fun capitalizationToString(value: Int): String = when (value) {
            0 -> "None"
            1 -> "Characters"
            2 -> "Words"
            3 -> "Sentences"
            else -> "Invalid"
        }

        /**
         * Holds the reflective handle for View's mViewFlags; it stays null when the lookup failed,
         * and its fetched flag works like the one for setFrame.
         */
        @JvmField
        var viewFlagsField: Field? = null
        @JvmField
        var viewFlagsFieldFetched: Boolean = false

        /**
         * The supported list must not be empty, because ranges[0] seeds the choice. Each range is
         * a two-element array of minimum rate, then maximum rate.
         */
        @JvmStatic
        fun selectPreviewFpsRange(parameters: Camera.Parameters, preferHighest: Boolean) {
            val ranges = parameters.supportedPreviewFpsRange
            var range = ranges[0]
            if (preferHighest) {
                // Highest maximum rate, then highest minimum rate
                ranges.forEach { candidate ->
                    val min = candidate[0]
                    val max = candidate[1]
                    // E.g. from [15000, 30000] and [30000, 30000], the second wins: the maxima are
                    // equal and its minimum is higher.
                    if (max > range[1] || (max == range[1] && min > range[0])) {
                        range = candidate
                    }
                }
            } else {
                // Widest range whose minimum rate lies between 7000 and 15000
                ranges.forEach { candidate ->
                    val min = candidate[0]
                    val max = candidate[1]
                    // The seed counts even when its own minimum lies outside 7000..15000; e.g.
                    // with a seed of [5000, 30000] (width 25000), the candidate [7500, 30000]
                    // (width 22500) loses and the seed is applied.
                    if (min in 7000..15000 && max - min > range[1] - range[0]) {
                        range = candidate
                    }
                }
            }
            parameters.setPreviewFpsRange(range[0], range[1])
        }

        /**
         * Returns the size actually set. An exact match for the request comes first, then the
         * preferred video size; otherwise it returns {0, 0} and leaves the parameters unchanged.
         */
        @JvmStatic
        fun selectPreviewSize(parameters: Camera.Parameters, width: Int, height: Int): IntArray {
            val sizes = parameters.supportedPreviewSizes
            for (size in sizes) {
                if (size.width == width && size.height == height) {
                    parameters.setPreviewSize(width, height)
                    return intArrayOf(width, height)
                }
            }
            val preferred = parameters.preferredPreviewSizeForVideo
            if (preferred != null) {
                parameters.setPreviewSize(preferred.width, preferred.height)
                return intArrayOf(preferred.width, preferred.height)
            }
            return intArrayOf(0, 0)
        }

        @JvmStatic
        fun <T> fuseSharedFlow(
            flow: SharedFlow<T>,
            context: CoroutineContext,
            capacity: Int,
            onBufferOverflow: BufferOverflow
        ): Flow<T> {
            // The flow itself is returned only for capacity 0 or -3 together with SUSPEND; any
            // other combination wraps it in a ChannelFlow.
            return if ((capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND) {
                flow
            } else {
                ChannelFlow(flow, context, capacity, onBufferOverflow)
            }
        }

        @JvmStatic
        fun <T> createSharedFlow(
            replay: Int = 0,
            extraBufferCapacity: Int = 0,
            onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
        ): MutableSharedFlow<T> {
            require(replay >= 0) { "replay cannot be negative, but was $replay" }
            require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
            // Rejects a strategy other than SUSPEND when there is no buffer at all, e.g. replay 0
            // and extraBufferCapacity 0.
            require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == BufferOverflow.SUSPEND) {
                val sb = StringBuilder()
                sb.append("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy ")
                sb.append(onBufferOverflow)
                sb.toString()
            }
            // E.g. replay Int.MAX_VALUE plus extraBufferCapacity 1 wraps to Int.MIN_VALUE, so the
            // capacity becomes Int.MAX_VALUE.
            val total = replay + extraBufferCapacity
            // An overflowing sum means an unlimited buffer
            val bufferCapacity = if (total < 0) {
                Int.MAX_VALUE
            } else {
                total
            }
            return SharedFlowImpl(replay, bufferCapacity, onBufferOverflow)
        }

        @JvmStatic
        fun setCameraDisplayOrientation(
            context: Context,
            cameraId: Int,
            camera: Camera
        ) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, info)
            val windowManager = context.getSystemService("window") as WindowManager
            val display = windowManager.defaultDisplay
            val rotation = display.rotation
            // Rotation codes 1 to 3 map to quarter turns; any other code counts as 0 degrees.
            val degrees = when (rotation) {
                1 -> 90
                2 -> 180
                3 -> 270
                else -> 0
            }
            val facing = info.facing
            // 0x168 is 360. A front camera with orientation 270 at rotation 1 gives (270 + 90) %
            // 360 = 0, then (360 - 0) % 360 = 0. A back camera with orientation 90 at rotation 3
            // gives (90 - 270 + 360) % 360 = 180.
            val orientation = info.orientation
            // Front-facing cameras are mirrored
            val result = if (facing == 1) {
                val sum = (orientation + degrees) % 0x168
                (0x168 - sum) % 0x168
            } else {
                (orientation - degrees + 0x168) % 0x168
            }
            camera.setDisplayOrientation(result)
        }
    }

    /**
     * Calls View's declared setFrame with the four edges, and does nothing when the method was not
     * found. An exception thrown inside setFrame is rethrown as a RuntimeException that wraps its
     * cause.
     */
    open fun setFrame(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        if (!setFrameMethodFetched) {
            try {
                val viewClass = View::class.java
                val parameterTypes = arrayOf<Class<*>>(
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE
                )
                val method = viewClass.getDeclaredMethod("setFrame", *parameterTypes)
                setFrameMethod = method
                // getDeclaredMethod can return a non-public method, and making it accessible lets
                // invoke call it whatever its modifiers.
                method.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }
            setFrameMethodFetched = true
        }
        val method = setFrameMethod
        if (method != null) {
            try {
                method.invoke(view, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }
        }
    }

    /**
     * Writes straight into mViewFlags: the current flags keep every bit outside 0xc, and
     * visibility is ORed in.
     */
    open fun setViewFlags(
        view: View,
        visibility: Int
    ) {
        if (!viewFlagsFieldFetched) {
            try {
                val viewClass = View::class.java
                val field = viewClass.getDeclaredField("mViewFlags")
                viewFlagsField = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        val flagsField = viewFlagsField
        if (flagsField != null) {
            try {
                // E.g. flags 0x1c with visibility 0x4 become (0x1c and 0xc.inv()) or 0x4 = 0x10 or
                // 0x4 = 0x14.
                val flags = flagsField.getInt(view)
                // 0xc masks the visibility bits of the flags
                flagsField.setInt(view, visibility or (flags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }
}
