// Stand-in for FaceUnity's effect processor under the name app.processor.FeatureProcessor, whose
// SDK no registry serves: it keeps the loaded bundle, its parameters and textures; nothing is
// rendered.
package app.processor

/** The render configuration: input mode and rotation of the camera frames. */
class RenderConfig(var inputMode: Int = 0, var rotationMode: Int = 0)

open class FeatureProcessor {

    /** The loaded bundle, or null. */
    var bundle: String? = null

    var enabled: Boolean = false

    /** The parameters set on the bundle, by name. */
    val params: MutableMap<String, Any?> = LinkedHashMap()

    /** The textures set on the bundle, by name. */
    val textures: MutableMap<String, Any?> = LinkedHashMap()

    private val config = RenderConfig()

    fun config(): RenderConfig = config

    open fun applyFeatures(featuresData: app.model.FeaturesData) {
    }

    open fun applyFeatures(featuresData: app.feature.FeaturesData) {
    }

    /** Applies [featureSettings] of [featureName], then runs [block]. */
    fun runFeature(featureName: String, featureSettings: Map<String, Any?>, block: () -> Unit) {
        params.putAll(featureSettings)
        block()
    }

    fun setFeature(key: String, value: Double) {
        params[key] = value
    }

    /** Loads [bundle] (on or off), then runs [callback]. */
    fun load(bundle: String, enable: Boolean, callback: (() -> Unit)?) {
        this.bundle = bundle
        this.enabled = enable
        callback?.invoke()
    }

    fun setParam(key: String, value: Double) {
        params[key] = value
    }

    fun setParams(params: Map<String, Any>) {
        this.params.putAll(params)
    }

    /** Unloads the bundle, then runs [callback]. */
    open fun release(callback: () -> Unit) {
        bundle = null
        params.clear()
        callback()
    }

    fun releaseTexture(name: String) {
        textures.remove(name)
    }
}
