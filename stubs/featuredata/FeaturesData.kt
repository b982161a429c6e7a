// Stand-in for FaceUnity's feature switches under the name featuredata.FeaturesData: a group of
// features, each on or off.
package featuredata

class FeaturesData(
    val name: String = "",
    val group: String = "",
    val features: Map<String, Boolean> = emptyMap(),
)
