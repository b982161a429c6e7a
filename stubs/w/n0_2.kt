// Stands in for the obfuscated androidx.compose.foundation.lazy.LazyListState (w.n0_2).
package w

typealias n0_2 = androidx.compose.foundation.lazy.LazyListState
