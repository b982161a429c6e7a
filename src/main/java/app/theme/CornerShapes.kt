/*
 * Sets the app's Material shapes. RoundedCornerShape with an Int takes a percent, so corners round
 * by 5, 10 and 15 percent.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes

object CornerShapes {
    val cornerShapes =
        Shapes(
            small = RoundedCornerShape(5),
            medium = RoundedCornerShape(10),
            large = RoundedCornerShape(15)
        )
}
