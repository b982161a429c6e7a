package chat.domain

import com.xiaojinzi.support.ktx.c0_2

/**
 * Supplies the dimensions used to size a media preview.
 */
interface ViewSizeProvider {
    /**
     * Either dimension may be null; ViewSizes then treats the ratio as 1.
     */
    val height: Int?
    val width: Int?
    val aspectRatio: Float
    val viewSize: Pair<Float, Float>

    companion object ViewSizeDefaults {
        val minSize: Float = c0_2.a(120.0f)
        val midSize: Float = c0_2.a(160.0f)
        val maxSize: Float = c0_2.a(200.0f)
    }
}
