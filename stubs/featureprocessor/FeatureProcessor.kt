// Stand-in for FaceUnity's feature switcher under the name featureprocessor.FeatureProcessor,
// whose SDK no registry serves: it keeps which features are on.
package featureprocessor

open class FeatureProcessor {

    val enabled: MutableMap<String, Boolean> = LinkedHashMap()

    open fun initialize(featuresData: featuredata.FeaturesData) {
    }

    /** Runs [block] for the features of [group] [name]. */
    fun runFeatures(name: String, group: String, block: () -> Unit) {
        block()
    }

    fun applyFeature(feature: String, isEnabled: Boolean) {
        enabled[feature] = isEnabled
    }
}
