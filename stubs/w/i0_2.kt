// Stands in for the obfuscated androidx.compose.foundation.lazy.LazyListScope (w.i0_2).
package w

typealias i0_2 = androidx.compose.foundation.lazy.LazyListScope
