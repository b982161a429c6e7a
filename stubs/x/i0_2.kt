// Obfuscated androidx.compose.foundation.lazy.grid.LazyGridScope (x.i0_2).
package x

typealias i0_2 = androidx.compose.foundation.lazy.grid.LazyGridScope
