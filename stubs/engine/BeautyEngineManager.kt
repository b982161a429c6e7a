// Stand-in for FaceUnity's render bridge (engine.BeautyEngineManager), whose SDK no registry
// serves: it holds the one processor that the face-beauty item (beauty.BeautyFilter) hands its
// parameters to; nothing is rendered.
package engine

import processing.FeatureProcessor

class BeautyEngineManager private constructor() {

    /** The face-beauty item's processor, made on first use. */
    val beautyProcessor: Lazy<FeatureProcessor> = lazy { FeatureProcessor() }

    companion object {
        private val instance = BeautyEngineManager()

        @JvmStatic
        fun instance(): BeautyEngineManager = instance
    }
}
