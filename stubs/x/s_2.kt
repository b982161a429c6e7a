// Obfuscated androidx.compose.foundation.lazy.grid.LazyGridItemScope (x.s_2).
package x

typealias s_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope
