// Stands in for the obfuscated androidx.compose.foundation.lazy.LazyItemScope (w.g_2: the receiver of a list's header slot).
package w

typealias g_2 = androidx.compose.foundation.lazy.LazyItemScope
