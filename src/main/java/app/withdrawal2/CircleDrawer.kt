/*
 * Adds a single circle to the path, centered horizontally, with a radius of three times the
 * height, placed so that its lowest point lands exactly on the bottom edge of the size.
 */
package app.withdrawal2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

object CircleDrawer : (Path, Size, LayoutDirection) -> Unit {

    override fun invoke(path: Path, size: Size, layoutDirection: LayoutDirection) {
        // For a 100x20 size: radius 60, center (50, -40), oval bounds (-10, -100, 110, 20), so the
        // bottom is at 20; layout direction is ignored.
        val circleRadius = size.height * 3
        val circleCenter = Offset(size.width / 2f, size.height - (circleRadius))
        path.addOval(
            Rect(
                circleCenter.x - circleRadius,
                circleCenter.y - circleRadius,
                circleCenter.x + circleRadius,
                circleCenter.y + circleRadius
            )
        )
    }


}
