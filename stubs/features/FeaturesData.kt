// Stand-ins for FaceUnity's feature data (features.FeaturesData, FeatureConfig), whose SDK no
// registry serves: one update of a feature's parameters, with its own id.
package features

import java.util.concurrent.atomic.AtomicLong

/** A feature's settings (which bundle it loads); nothing is read from it here. */
class FeatureConfig

class FeaturesData(
    val settings: FeatureConfig? = null,
    val features: LinkedHashMap<String, Any?> = LinkedHashMap(),
    val forceRefresh: Boolean = false,
    val tag: String = "",
    val config: FeatureConfig? = settings,
) {
    /** Tells updates apart (a render queue replaces an update by id). */
    val id: Long = nextId.incrementAndGet()

    private companion object {
        val nextId = AtomicLong()
    }
}
