// Stand-in for FaceUnity's feature data under the name app.model.FeaturesData: a feature's name,
// settings, parameters and configuration.
package app.model

class FeaturesData(
    val featureName: String = "",
    val featureSettings: Map<String, Any?> = emptyMap(),
    val features: Map<String, Any?> = emptyMap(),
    val config: Any? = null,
)
