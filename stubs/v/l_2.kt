// Stands in for the obfuscated scope that an AnimatedVisibility body's raw content takes (v.l_2; a is
// the instance): the library's ColumnScope instance.
package v

import androidx.compose.foundation.layout.ColumnScope

class l_2 private constructor(scope: ColumnScope) : ColumnScope by scope {
    companion object {
        val a: l_2 by lazy {
            l_2(Class.forName("androidx.compose.foundation.layout.ColumnScopeInstance").getField("INSTANCE").get(null) as ColumnScope)
        }
    }
}
