// Stand-ins for Material Components' shape pieces under the names the app's corner files use
// (app.shape.corner.ShapePath, CornerSize; treatment.CoroutineFlowUtils is the edge treatment):
// a shape's outline as it is built, and a corner's size for given bounds.
package app.shape.corner

import android.graphics.Path
import android.graphics.RectF

/** A corner's size for the shape's bounds. */
interface CornerSize {
    fun getCornerSize(rectF: RectF): Float
}

/** An edge's or corner's outline, from its start point. */
class ShapePath {
    val path = Path()

    var startAngle = 0f
        private set

    var sweepAngle = 0f
        private set

    /** Starts over at (0, [startY]), facing [startAngle] and turning by [sweepAngle]. */
    fun g(startY: Float, startAngle: Float, sweepAngle: Float) {
        path.reset()
        path.moveTo(0f, startY)
        this.startAngle = startAngle
        this.sweepAngle = sweepAngle
    }

    fun lineTo(x: Float, y: Float) {
        path.lineTo(x, y)
    }
}
