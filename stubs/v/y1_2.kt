// Stands in for the obfuscated androidx.compose.foundation.layout WindowInsetsHolder (v.y1_2: v_3.c(composer).f = status bar insets).
package v

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import g0.ComposableCall

class y1_2(val f: WindowInsets) {
    companion object v_3 {
        private val statusBars = ComposableCall(
            "androidx.compose.foundation.layout.WindowInsets_androidKt", "getStatusBars", WindowInsets.Companion::class.java, 3,
        )

        /** The window insets of the composition; [f] is the status bar's. */
        fun c(composer: Composer): y1_2 = y1_2(statusBars.call(WindowInsets.Companion, composer, 0) as WindowInsets)
    }
}
