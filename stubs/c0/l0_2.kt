// Stands in for the obfuscated androidx.compose.foundation.text.InlineTextContent (c0.l0_2).
package c0

typealias l0_2 = androidx.compose.foundation.text.InlineTextContent
