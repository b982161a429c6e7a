// Stands in for the obfuscated androidx.compose.ui.unit.LayoutDirection (h2.j_2).
package h2

typealias j_2 = androidx.compose.ui.unit.LayoutDirection
