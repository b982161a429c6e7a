// Stands in for the obfuscated androidx.compose.ui.platform AndroidCompositionLocals holder (a0_2).
package androidx.compose.ui.platform

object a0_2 {
    val b_4 = LocalContext
}
