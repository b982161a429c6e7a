// Stand-ins for FaceUnity's item data (model.FeaturesData, TextureData), whose SDK no registry
// serves: an item's parameters by name (texture paths among them) and a decoded texture.
package model

class FeaturesData(
    val featureId: Long = 0L,
    val version: Int = 0,
    val features: Map<String, Any?> = emptyMap(),
)

class TextureData(val width: Int, val height: Int, val bytes: ByteArray)
