// Stands in for the obfuscated androidx.compose.foundation.layout.ColumnScope (v.s_2), the receiver of a Tab's content.
package v

typealias s_2 = androidx.compose.foundation.layout.ColumnScope
