// Stands in for an obfuscated outline of the Compose layout-node update sequence (be.i_2).
package be

import androidx.compose.runtime.Composer
import k1.setOnNode

object i_2 {
    /** Sets the node's view configuration, ends the no-reuse span and returns the node's updater. */
    fun <V> b(composer: Composer, value: V, block: Any, updater: Composer): Any {
        setOnNode(composer, value, block)
        composer.enableReusing()
        return updater
    }

    /**
     * The page's loading dialog held in state, made for [context] when the page first composes:
     * a new state of an [app.loading.LoadingDialog], stored in [composer]'s current slot.
     */
    fun a(context: android.content.Context, composer: Composer): androidx.compose.runtime.MutableState<android.app.Dialog?> {
        val state = androidx.compose.runtime.mutableStateOf<android.app.Dialog?>(app.loading.LoadingDialog(context))
        composer.updateRememberedValue(state)
        return state
    }
}
