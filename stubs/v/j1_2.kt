// Stands in for the obfuscated androidx.compose.foundation.layout.RowScope (v.j1_2).
package v

typealias j1_2 = androidx.compose.foundation.layout.RowScope
