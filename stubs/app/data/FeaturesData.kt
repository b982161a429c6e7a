// Stand-in for FaceUnity's bundle data under the name app.data.FeaturesData: the bundle, its
// configuration and parameters.
package app.data

class FeaturesData(
    val bundle: String = "",
    val config: Any? = null,
    val params: Map<String, Any?> = emptyMap(),
)
