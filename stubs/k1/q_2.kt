// Stands in for the obfuscated androidx.compose.ui.layout LayoutKt (k1.q_2: b = materializerOf(modifier)).
@file:OptIn(InternalComposeApi::class)

package k1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

private val nodeCompanion: Any = Class.forName("androidx.compose.ui.node.ComposeUiNode").getField("Companion").get(null)
private fun nodeSetter(getter: String): Any = nodeCompanion.javaClass.getMethod(getter).invoke(nodeCompanion)!!
private val setResolvedCompositionLocals = nodeSetter("getSetResolvedCompositionLocals")
private val setCompositeKeyHash = nodeSetter("getSetCompositeKeyHash")
private val setModifier = nodeSetter("getSetModifier")

object q_2 {
    private val layout = g0.ComposableCall("androidx.compose.ui.layout.LayoutKt", "Layout", Function2::class.java, 6)

    /** Layout(content, modifier, measurePolicy). */
    fun a(modifier: Modifier, content: Any, measurePolicy: androidx.compose.ui.layout.MeasurePolicy, composer: Composer, changed: Int, default: Int) {
        layout.call(content, modifier, measurePolicy, composer, 0, 0)
    }

    /**
     * The materializer of a layout node's [modifier]: run inside the node, it sets the node's
     * composition locals, key hash and materialized modifier.
     */
    fun b(modifier: Modifier): n0.b_2 = object : n0.b_2 {
        override fun z(p1: Any?, composer: Composer, changed: Int) {
            setOnNode(composer, composer.currentCompositionLocalMap, setResolvedCompositionLocals)
            setOnNode(composer, composer.compoundKeyHash, setCompositeKeyHash)
            setOnNode(composer, composer.materialize(modifier), setModifier)
        }
    }
}

/** Updater.set: applies [block] (a `node.(value)` setter) to the current node when inserting or when [value] changed. */
internal fun <V> setOnNode(composer: Composer, value: V, block: Any) {
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, block as Any?.(V) -> Unit)
    }
}
