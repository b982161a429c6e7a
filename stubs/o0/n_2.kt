// Stands in for the obfuscated androidx.compose.runtime.saveable.SaverScope (o0.n_2).
package o0

typealias n_2 = androidx.compose.runtime.saveable.SaverScope
