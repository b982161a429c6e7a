// Stands in for the obfuscated androidx.compose.ui.Modifier (r0.h_2; h_2.a_2.b is the Modifier companion, the empty Modifier).
package r0

import androidx.compose.ui.Modifier

typealias h_2 = Modifier

val Modifier.Companion.a_2: Modifier.Companion get() = this
val Modifier.Companion.b: Modifier get() = this

/** Modifier.then, as a raw body chains two modifiers. */
fun Modifier.m(other: Modifier): Modifier = then(other)
