// Stands in for an obfuscated holder of the app's system-bar wrapper (hn.d_2.h = applySystemBarsStyle).
package hn

import androidx.compose.runtime.Composer
import g0.ComposableCall

object d_2 {
    private val applySystemBarsStyle = ComposableCall("app.dialog.ui.ComposeWidgetsKt", "applySystemBarsStyle", Function2::class.java, 3)

    /** applySystemBarsStyle { [content] }. */
    fun h(content: Function2<*, *, *>, composer: Composer, changed: Int) {
        applySystemBarsStyle.call(content, composer, changed)
    }
}
