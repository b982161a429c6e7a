// Stand-ins for FaceUnity's kits (obfuscated h9.*), whose SDK no registry serves: the render kit
// holds the face-beauty item the app sets, the AI kit records that its processor was loaded. No
// image is processed.
package h9

/** The render kit (FURenderKit); [p] gives the one instance. */
class b_2 private constructor() {

    /** The face-beauty item in use, or null. */
    @Volatile
    var beautyFilter: q9.a_2? = null

    /** Whether the kit was released. */
    @Volatile
    var released = false

    /** Releases the kit ([gl]: only its GL resources, the items stay). */
    fun a(gl: Boolean) {
        if (!gl) beautyFilter = null
        released = true
    }

    /** Sets the face-beauty item. */
    fun c(faceBeauty: q9.a_2?) {
        beautyFilter = faceBeauty
        released = false
    }

    /**
     * The kit's frame processor: the renderer binds each camera frame to it and takes the result.
     * No image is processed, so the result has no texture.
     */
    class FrameProcessor {
        val lock = Any()

        @Volatile
        var threadId = 0L

        @Volatile
        var input: app.data.ViewHolder? = null

        fun bindInput(frame: app.data.ViewHolder) {
            input = frame
        }

        fun process(frame: app.data.ViewHolder, flags: Int): app.data.ItemData = app.data.ItemData()
    }

    private val frameProcessor = FrameProcessor()

    fun getFrameProcessor(): FrameProcessor = frameProcessor

    companion object p {
        private val instance = b_2()

        @JvmStatic
        fun getInstance(): b_2 = instance

        @JvmStatic
        fun a(): b_2 = instance

        @JvmStatic
        fun instance(): b_2 = instance
    }
}

/** The AI kit (FUAIKit); [e] gives the one instance. */
class a_2 private constructor() {

    @Volatile
    var processorLoaded = false

    /** Loads the face-tracking processor. */
    fun c() {
        processorLoaded = true
    }

    companion object e {
        private val instance = a_2()

        @JvmStatic
        fun a(): a_2 = instance
    }
}
