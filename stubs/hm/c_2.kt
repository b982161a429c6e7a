// Stands in for the obfuscated LazyGridScope.item helper (hm.c_2.c = item(key, span, contentType, content)
// with the default mask of the parameters left out).
package hm

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer

object c_2 {
    /** One grid item of [scope] drawn by the raw composable lambda [content] (e.a_2.R: a function of scope, Composer, changed). */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun c(scope: LazyGridScope, key: Any?, span: Any?, contentType: Any?, content: Any, mask: Int, marker: Any?) {
        val body = content as yp.q_2<Any?, Any?, Any?, Any?>
        scope.item(key = key, contentType = contentType) {
            body.z(this, currentComposer, 0)
        }
    }
}
