// Stands in for the obfuscated androidx.compose.ui.unit.Density (h2.b_2).
package h2

typealias b_2 = androidx.compose.ui.unit.Density
