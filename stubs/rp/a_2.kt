// Stands in for the obfuscated kotlin.coroutines.intrinsics.CoroutineSingletons (rp.a_2).
package rp

object a_2 {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
