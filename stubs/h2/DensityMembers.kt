// The obfuscated members of androidx.compose.ui.unit.Density (h2.b_2) that the app's files call:
// b0(dp) = a length in dp as pixels, O(px) = pixels as dp, S() = the font scale.
package h2

import androidx.compose.ui.unit.Density

fun Density.b0(dp: Float): Float = dp * density

fun Density.O(px: Float): Float = px / density

fun Density.S(): Float = fontScale
