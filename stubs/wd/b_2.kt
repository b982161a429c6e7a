// Stands in for an obfuscated holder of the app's theme (wd.b_2.a = app.theme.RoundedContainer).
package wd

import androidx.compose.runtime.Composer
import g0.ComposableCall

object b_2 {
    private val roundedContainer = ComposableCall("app.theme.RoundedContainerKt", "RoundedContainer", Boolean::class.javaPrimitiveType!!, 5)

    /** RoundedContainer(darkTheme) { [content] }: the app's theme around [content]. */
    fun a(darkTheme: Boolean, content: Function2<*, *, *>, composer: Composer, changed: Int, default: Int) {
        roundedContainer.call(darkTheme, content, composer, changed, default)
    }
}
