// Obfuscated androidx.compose.ui.graphics.painter.Painter (z0.c_2).
package z0

typealias c_2 = androidx.compose.ui.graphics.painter.Painter
