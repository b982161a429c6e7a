// Stands in for the obfuscated androidx.compose.ui.platform.SoftwareKeyboardController (x1_2: c = hide).
package androidx.compose.ui.platform

typealias x1_2 = SoftwareKeyboardController

/** hide(). */
fun SoftwareKeyboardController.c() = hide()
