// Part of the SVGA player stand-in (see AnimationParser.kt): SVGAImageView, under its obfuscated
// member names (d() = startAnimation, e(clear) = stopAnimation, d = clearsAfterStop).
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView

class AnimationImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ImageView(context, attrs) {

    /** Told when the animation repeats, pauses and finishes. */
    var callback: AnimationCallback? = null

    /** Whether stopping clears the drawable (clearsAfterStop). */
    @JvmField
    var d: Boolean = true

    private var loops = 0
    private var animator: ValueAnimator? = null

    /** How often the animation plays; 0 plays it until stopped. */
    fun setLoops(loops: Int) {
        this.loops = loops
    }

    /**
     * Plays the drawable's animation from its first frame, [loops] times at its frame rate; when
     * the last loop ends the callback's onFinished is called.
     */
    fun d() {
        val drawable = drawable as? EntityDrawable ?: return
        animator?.removeAllListeners()
        animator?.cancel()
        val entity = drawable.videoItem
        animator = ValueAnimator.ofInt(0, entity.frames - 1).apply {
            interpolator = LinearInterpolator()
            duration = entity.frames * 1000L / entity.fps
            repeatCount = if (loops <= 0) ValueAnimator.INFINITE else loops - 1
            addUpdateListener { drawable.currentFrame = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    callback?.onRepeat()
                }

                // at the end of the last loop, or when stopped
                override fun onAnimationEnd(animation: Animator) {
                    if (animator === animation) animator = null
                    if (d) setImageDrawable(null)
                    callback?.onFinished()
                }
            })
            start()
        }
    }

    /** Stops the animation (the callback hears onFinished); [clear] drops the drawable too. */
    fun e(clear: Boolean) {
        val running = animator
        animator = null
        running?.cancel()
        if (clear) setImageDrawable(null)
    }
}
