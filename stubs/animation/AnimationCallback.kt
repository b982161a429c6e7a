// Part of the SVGA player stand-in (see AnimationParser.kt): SVGACallback.
package animation

interface AnimationCallback {
    fun onPause()
    fun onFinished()
    fun onRepeat()
}
