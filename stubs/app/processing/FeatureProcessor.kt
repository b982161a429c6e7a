// Stand-in for FaceUnity's feature reporter base under the name app.processing.FeatureProcessor,
// whose SDK no registry serves: it keeps the last features and configuration reported.
package app.processing

open class FeatureProcessor {

    var features: Map<String, Any?> = emptyMap()
        private set

    var config: Any? = null
        private set

    open fun onFeaturesData(featuresData: app.model.FeaturesData) {
    }

    /** Reports [features] with [config] ([callback] runs once they are taken). */
    fun report(features: Map<String, Any?>, config: Any?, callback: (() -> Unit)?) {
        this.features = features
        this.config = config
        callback?.invoke()
    }
}
