// Stands in for the obfuscated androidx.compose.foundation.lazy LazyListScope defaults (h1.c_2: b = item with defaults).
package h1

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

object c_2 {
    /** scope.item(key, contentType, content); bits 1 and 2 of [mask] take key and contentType null. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(scope: LazyListScope, key: Any?, contentType: Any?, content: Any, mask: Int, unused: Any?) {
        scope.item(key, contentType, content as @Composable LazyItemScope.() -> Unit)
    }
}
