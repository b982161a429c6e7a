// Stands in for the obfuscated androidx.compose.material.Colors (e0.q_2).
package e0

typealias q_2 = androidx.compose.material.Colors
