// Part of the SVGA player stand-in (see AnimationParser.kt): SVGADrawable, the drawable of one
// animation at its current frame. It draws nothing (the renderer is not stood in).
package animation

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class EntityDrawable(val videoItem: AnimationEntity, val dynamicItem: DynamicEntity) : Drawable() {

    /** The frame shown. */
    var currentFrame = 0
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    override fun draw(canvas: Canvas) {}
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
