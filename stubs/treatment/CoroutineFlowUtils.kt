// Stand-in for Material Components' edge treatment under the name treatment.CoroutineFlowUtils: an
// edge drawn as a straight line unless a subclass draws it otherwise.
package treatment

import app.shape.corner.ShapePath

open class CoroutineFlowUtils {
    open fun getEdgePath(shapePath: ShapePath, interpolation: Float, size: Float) {
        shapePath.lineTo(size, 0f)
    }
}
