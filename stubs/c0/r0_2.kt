// Stands in for the obfuscated androidx.compose.foundation.text.KeyboardActionScope (c0.r0_2), the
// receiver of a text field's keyboard actions.
package c0

typealias r0_2 = androidx.compose.foundation.text.KeyboardActionScope
