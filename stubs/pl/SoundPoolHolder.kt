// Part of the SVGA player stand-in (see animation/AnimationParser.kt): the sound manager's shared
// SoundPool, which the app builds at its start (SVGASoundManager).
package pl

import android.media.SoundPool

object SoundPoolHolder {
    /** The pool the animations' sounds load into; set once. */
    @JvmStatic
    var soundPool: SoundPool? = null
}
