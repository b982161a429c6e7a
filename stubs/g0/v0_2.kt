// Stands in for the obfuscated androidx.compose.runtime.MutableState (g0.v0_2).
package g0

typealias v0_2<T> = androidx.compose.runtime.MutableState<T>
