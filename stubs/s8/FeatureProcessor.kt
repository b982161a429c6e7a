// Stand-in for FaceUnity's controller processor (obfuscated s8.FeatureProcessor), whose SDK no
// registry serves: it keeps the loaded controller bundles and templates; nothing is rendered.
package s8

open class FeatureProcessor {

    /** The controller bundles, by handle. */
    class Controller {
        private val bundles = LinkedHashMap<Int, String>()
        private var nextHandle = 1

        /** Loads the bundle at [path] under [key]; its handle (above 0). */
        fun loadControllerBundle(key: String, path: String): Int {
            val handle = nextHandle++
            bundles[handle] = "$key:$path"
            return handle
        }

        fun releaseBundle(handle: Int) {
            bundles.remove(handle)
        }
    }

    val tag: String get() = javaClass.simpleName

    /** The loaded controller bundle's handle, or -1. */
    var handle: Int = -1

    val templates: MutableList<String> = ArrayList()

    private val controller = Controller()

    fun controller(): Controller = controller

    open fun onFeaturesData(featuresData: f9.FeaturesData) {
    }

    /** Runs [block], which loads the templates. */
    open fun prepareTemplates(block: () -> Unit) {
        block()
    }

    fun loadTemplate(name: String) {
        templates += name
    }
}
