// Stands in for the obfuscated androidx.compose.material.Typography (e0.y6_2).
package e0

typealias y6_2 = androidx.compose.material.Typography
