// Stands in for the obfuscated androidx.compose.ui.CombinedModifier (r0.c_2(outer, inner)).
package r0

typealias c_2 = androidx.compose.ui.CombinedModifier
