// Stands in for the obfuscated androidx.compose.foundation.layout.Arrangement (v.d_2).
package v

import androidx.compose.foundation.layout.Arrangement

object d_2 {
    val a: Arrangement = Arrangement
    val b: Arrangement.Horizontal = Arrangement.Start
    val d: Arrangement.Vertical = Arrangement.Top

    val f: Arrangement.HorizontalOrVertical = Arrangement.Center
}
