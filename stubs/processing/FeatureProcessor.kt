// Stand-in for FaceUnity's feature processor (processing.FeatureProcessor, SyncTask, TextureItem),
// whose SDK no registry serves. It keeps an item's parameters and textures and runs its updates
// on the main thread; nothing is rendered.
package processing

import android.os.Handler
import android.os.Looper
import android.os.Message
import callbacks.SyncCallback
import model.TextureData

open class FeatureProcessor {

    val tag: String get() = javaClass.simpleName

    /** The loaded item's handle, or -1 when none is loaded. */
    var handle: Int = -1

    /** The parameters set on the item, by name. */
    val params: MutableMap<String, Any?> = LinkedHashMap()

    /** Decoded textures by path. */
    val textureCache: MutableMap<String, TextureData> = HashMap()

    /** The textures waiting to be handed to the renderer. */
    val renderQueue: RenderQueue = RenderQueue()

    /** Where the updates run. */
    val handler: Handler? = Handler(Looper.getMainLooper())

    /** Posts [task] as message [what], so that a newer update can replace a queued one. */
    fun post(what: Int, task: Runnable) {
        val handler = handler ?: return
        handler.sendMessage(Message.obtain(handler, task).also { it.what = what })
    }

    /** Sets parameter [key] to [value] (reported at [timestamp], the last update's time). */
    fun report(timestamp: Long, key: String, value: Any) {
        params[key] = value
    }

    /** Creates the textures that [data] names. */
    open fun createItemTextures(data: model.FeaturesData) {
    }

    /** Runs [block] for update [version] of item [featureId]. */
    fun runTask(featureId: Long, version: Int, block: () -> Unit) {
        block()
    }

    /** A parameter that is not a texture. */
    open fun handleOtherFeature(name: String, value: Any?) {
        params[name] = value
    }

    /** Applies all of [features]. */
    fun apply(features: Map<String, Any?>) {
        params.putAll(features)
    }
}

/** The textures waiting for the renderer, in order. */
class RenderQueue {
    private val items = ArrayDeque<TextureItem>()

    @Synchronized
    fun enqueue(item: TextureItem) {
        items.addLast(item)
    }

    @Synchronized
    fun poll(): TextureItem? = items.removeFirstOrNull()
}

/** A decoded texture for item [owner], under parameter [name]. */
class TextureItem(val texture: TextureData, val owner: FeatureProcessor, val name: String)

/** Applies [data] to [processor], then tells [callback] when. */
class SyncTask(
    private val processor: FeatureProcessor,
    private val data: features.FeaturesData,
    private val callback: SyncCallback,
) : Runnable {
    override fun run() {
        processor.apply(data.features)
        callback.onSync(System.currentTimeMillis())
    }
}
