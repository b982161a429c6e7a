// Stands in for the obfuscated androidx.compose.runtime.State (g0.j2_2).
package g0

typealias j2_2<T> = androidx.compose.runtime.State<T>
