// Stands in for the obfuscated androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner (z3.a_2.a_5.a = current).
package z3

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import java.lang.reflect.InvocationTargetException

object a_2 {
    object a_5 {
        private val current = LocalViewModelStoreOwner::class.java
            .getMethod("getCurrent", Composer::class.java, Int::class.javaPrimitiveType)

        /** LocalViewModelStoreOwner.current (its compiled getter): the composition's owner, else the view tree's, else null. */
        fun a(composer: Composer): ViewModelStoreOwner? = try {
            current.invoke(LocalViewModelStoreOwner, composer, 0) as ViewModelStoreOwner?
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
