/*
 * Computes a default aspect ratio and preview size for a ViewSizeProvider. viewSizeFor works from
 * the provider's own aspectRatio.
 */
package chat.domain

/**
 * Default computations of the aspect ratio and view size of a [ViewSizeProvider].
 */
object ViewSizes {

    fun aspectRatioOf(provider: ViewSizeProvider): Float {
        val width = provider.width
        val height = provider.height
        // Missing dimensions or a zero height fall back to a square ratio of 1.
        if (width == null || height == null || height == 0) return 1f
        return width.toFloat() / height.toFloat()
    }

    fun viewSizeFor(provider: ViewSizeProvider): Pair<Float, Float> {
        val aspectRatio = provider.aspectRatio
        // Landscape and square previews scale from minSize, portrait ones from midSize.
        val baseSize = if (aspectRatio >= 1f) {
            ViewSizeProvider.ViewSizeDefaults.minSize
        } else {
            ViewSizeProvider.ViewSizeDefaults.midSize
        }
        // Example: a ratio of 2 gives a width of min(2 × minSize, maxSize) and a height of that
        // width halved. A ratio of 0.5 gives a width of 0.5 × midSize and a height of midSize,
        // unless the width is capped.
        val main = minOf(baseSize * aspectRatio, ViewSizeProvider.ViewSizeDefaults.maxSize)
        val other = main / aspectRatio
        return Pair(main, other)
    }
}
