// Stands in for the obfuscated androidx.compose.ui.Alignment type (r0.b_2).
package r0

typealias b_2 = androidx.compose.ui.Alignment
