// Stands in for the obfuscated androidx.compose.foundation.layout.ColumnScope (v.s_2).
package v

typealias s_2 = androidx.compose.foundation.layout.ColumnScope
