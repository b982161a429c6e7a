// Stand-in for FaceUnity's feature base under the name featurebase.FeatureProcessor, whose SDK no
// registry serves: it keeps the features and configuration it was given.
package featurebase

open class FeatureProcessor {

    val features: MutableMap<String, Any?> = LinkedHashMap()

    var config: features.FeatureConfig? = null
        private set

    open fun initialize(featuresData: features.FeaturesData) {
    }

    /** Takes [features] (tagged [tag]), then runs [block]. */
    fun process(features: Map<String, Any?>, tag: String, block: () -> Unit) {
        this.features.putAll(features)
        block()
    }

    fun applyConfig(config: features.FeatureConfig?) {
        this.config = config
    }
}
