package action

/**
 * Process-wide registry of listeners that the app registers at start, in every process.
 */
object CallActions {

    val registry = Registry()

    class Registry {
        val listeners: MutableList<Any> = mutableListOf()
    }

}
