// Stand-in for FaceUnity's face-beauty item (obfuscated q9.a_2), whose SDK no registry serves: it
// holds the beauty levels and the filter that the app sets; no image is processed.
package q9

import f9.a_2 as BundleData

class a_2(val bundle: BundleData) {

    /** Every parameter set with [setParam], by name. */
    val params = java.util.concurrent.ConcurrentHashMap<String, Any>()

    fun setParam(name: String, value: Any) {
        params[name] = value
    }

    var blurLevel = 0.0
    var colorLevel = 0.0
    var redLevel = 0.0
    var sharpen = 0.0
    var eyeBright = 0.0
    var toothWhiten = 0.0
    var pouchRemoval = 0.0
    var nasolabialFoldsRemoval = 0.0
    var cheekThinning = 0.0
    var cheekV = 0.0
    var cheekNarrowV = 0.0
    var cheekShort = 0.0
    var cheekSmallV = 0.0
    var cheekbonesIntensity = 0.0
    var lowerJawIntensity = 0.0
    var faceShapeLevel = 0.0
    var eyeEnlarging = 0.0
    var eyeCircleIntensity = 0.0
    var chinIntensity = 0.0
    var foreheadIntensity = 0.0
    var noseIntensity = 0.0
    var mouthIntensity = 0.0
    var canthusIntensity = 0.0
    var eyeSpaceIntensity = 0.0
    var eyeRotateIntensity = 0.0
    var longNoseIntensity = 0.0
    var philtrumIntensity = 0.0
    var smileIntensity = 0.0
    var filterName: String = "origin"
    var filterLevel = 1.0
}
