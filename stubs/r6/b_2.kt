// Stands in for an obfuscated R8-merged holder of Compose runtime helpers (r6.b_2: N = mutableStateOf, V = stringResource).
package r6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import g0.ComposableCall

object b_2 {
    /** mutableStateOf(value) with the structural equality policy. */
    fun <T> N(value: T): MutableState<T> = mutableStateOf(value)

    private val stringResource =
        ComposableCall("androidx.compose.ui.res.StringResources_androidKt", "stringResource", Int::class.javaPrimitiveType!!, 3)

    /** stringResource(id). */
    fun V(id: Int, composer: Composer): String = stringResource.call(id, composer, 0) as String
}
