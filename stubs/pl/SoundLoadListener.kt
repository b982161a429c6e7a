// Part of the SVGA player stand-in (see animation/AnimationParser.kt): the sound manager's
// load-complete listener; keeps the ids of the sounds that loaded.
package pl

import android.media.SoundPool
import java.util.concurrent.CopyOnWriteArraySet

object SoundLoadListener : SoundPool.OnLoadCompleteListener {

    /** The sound ids that loaded without error. */
    val loaded = CopyOnWriteArraySet<Int>()

    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        if (status == 0) loaded.add(sampleId)
    }
}
