// Stand-in for FaceUnity's effect data under the name app.feature.FeaturesData: the bundle to
// load, whether it is on, its remark (extra settings) and parameters.
package app.feature

class FeaturesData(
    val bundle: String = "",
    val enable: Boolean = true,
    val remark: Any? = null,
    val params: Map<String, Any>? = null,
)
