// Stands in for the obfuscated androidx.compose.ui.Alignment (r0.a_2; a_3 is its Companion of alignment constants).
package r0

import androidx.compose.ui.Alignment

object a_2 {
    object a_3 {
        val b: Alignment = Alignment.TopStart
        val c: Alignment = Alignment.TopCenter
        val d: Alignment = Alignment.TopEnd
        val f: Alignment = Alignment.Center
        val k: Alignment.Vertical = Alignment.Top
        val g: Alignment = Alignment.CenterEnd
        val l: Alignment.Vertical = Alignment.CenterVertically
        val n: Alignment.Horizontal = Alignment.Start
        val o: Alignment.Horizontal = Alignment.CenterHorizontally
    }
}
