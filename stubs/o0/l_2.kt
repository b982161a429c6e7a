// Stands in for the obfuscated androidx.compose.runtime.saveable.Saver (o0.l_2: a = save, b = restore).
package o0

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

interface l_2<Original, Saveable : Any> : Saver<Original, Saveable> {
    fun n_2.a(value: Original): Saveable?

    fun b(value: Saveable): Original?

    override fun SaverScope.save(value: Original): Saveable? = a(value)

    override fun restore(value: Saveable): Original? = b(value)
}
