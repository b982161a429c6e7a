// Stands in for the obfuscated androidx.compose.ui.node.ComposeUiNode (m1.a_2; a_3 is its Companion of node setters).
package m1

/** The library's ComposeUiNode.Companion (internal to it, so read through its compiled getters). */
private val companion: Any = Class.forName("androidx.compose.ui.node.ComposeUiNode").getField("Companion").get(null)

private fun member(getter: String): Any = companion.javaClass.getMethod(getter).invoke(companion)!!

object a_2 {
    /** The Companion itself (the raw code reads it before using its setters). */
    val L: Any = companion

    object a_3 {
        /** Constructor, the node factory. */
        @Suppress("UNCHECKED_CAST")
        val b_4: () -> Any = member("getConstructor") as () -> Any
        val e_4: Any = member("getSetMeasurePolicy")
        val d_4: Any = member("getSetDensity")
        val f: Any = member("getSetLayoutDirection")
        val g: Any = member("getSetViewConfiguration")
    }
}
