// Stands in for the obfuscated androidx.compose.material.TabPosition (e0.v5_2).
package e0

typealias v5_2 = androidx.compose.material.TabPosition
