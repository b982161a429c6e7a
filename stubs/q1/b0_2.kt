// Obfuscated androidx.compose.ui.semantics.SemanticsPropertyReceiver.
package q1

typealias b0_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
