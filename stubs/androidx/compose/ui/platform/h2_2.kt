// Stands in for the obfuscated androidx.compose.ui.platform.ViewConfiguration (h2_2).
package androidx.compose.ui.platform

typealias h2_2 = ViewConfiguration
