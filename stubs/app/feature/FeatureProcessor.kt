// Stand-in for FaceUnity's bundle processor under the name app.feature.FeatureProcessor, whose SDK
// no registry serves: it keeps the loaded bundle and its parameters; nothing is rendered.
package app.feature

open class FeatureProcessor {

    var bundle: String? = null
        private set

    val params: MutableMap<String, Any?> = LinkedHashMap()

    open fun applyFeatures(featuresData: app.data.FeaturesData) {
    }

    /** Loads [bundle] with [config], then runs [block]. */
    fun loadBundle(bundle: String, config: Any?, block: () -> Unit) {
        this.bundle = bundle
        block()
    }

    fun applyParams(params: Map<String, Any?>) {
        this.params.putAll(params)
    }
}
