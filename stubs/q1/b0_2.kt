// Stands in for the obfuscated androidx.compose.ui.semantics.SemanticsPropertyReceiver (q1.b0_2).
package q1

typealias b0_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
