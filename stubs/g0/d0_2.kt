// Stands in for the obfuscated androidx.compose.runtime.DisposableEffectResult (g0.d0_2).
package g0

typealias d0_2 = androidx.compose.runtime.DisposableEffectResult
