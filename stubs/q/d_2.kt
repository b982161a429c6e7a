// Stands in for the obfuscated androidx.compose.animation.AnimatedVisibilityScope (q.d_2).
package q

typealias d_2 = androidx.compose.animation.AnimatedVisibilityScope
