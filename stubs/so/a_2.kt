// Stand-in for the obfuscated composite-disposable container that view models and use cases own.
package so

class a_2 {

    private val disposers = mutableListOf<() -> Unit>()

    /** Whether [dispose] ran. */
    var c: Boolean = false
        private set

    fun add(disposer: () -> Unit) {
        if (c) disposer() else disposers.add(disposer)
    }

    fun dispose() {
        if (c) return
        c = true
        disposers.forEach { it() }
        disposers.clear()
    }

}
