// Stands in for the obfuscated androidx.compose.material.ripple.RippleAlpha (f0.h_2: dragged, focused, hovered, pressed alpha).
package f0

typealias h_2 = androidx.compose.material.ripple.RippleAlpha
