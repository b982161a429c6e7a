// Stands in for the obfuscated androidx.compose.runtime.DisposableEffectScope (g0.e0_2).
package g0

typealias e0_2 = androidx.compose.runtime.DisposableEffectScope
