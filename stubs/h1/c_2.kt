// Stands in for the obfuscated androidx.compose.foundation.lazy LazyListScope defaults (h1.c_2: b = item with defaults).
package h1

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

object c_2 {
    /** scope.item(key, contentType, content); bits 1 and 2 of [mask] take key and contentType null. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(scope: LazyListScope, key: Any?, contentType: Any?, content: Any, mask: Int, unused: Any?) {
        // An unchecked cast: a raw composable lambda is a function of two and of three parameters,
        // which Kotlin's cast to a function type (checked by arity, the first one found) refuses.
        val item: @Composable LazyItemScope.() -> Unit = uncheckedCast(content)
        scope.item(key, contentType, item)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any): T = value as T
}
