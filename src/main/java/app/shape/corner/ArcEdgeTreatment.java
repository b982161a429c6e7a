/*
 * Draws an edge as the arc call g with 180 and 90, based on interpolation times size, then a
 * straight line along the x axis.
 */
package app.shape.corner;

import treatment.CoroutineFlowUtils;

public final class ArcEdgeTreatment extends CoroutineFlowUtils {
    @Override
    public final void getEdgePath(ShapePath shapePath, float interpolation, float size) {
        float cutSize = interpolation * size;
        shapePath.g(cutSize, 180.0f, 90.0f);
        // sin of 90 degrees is 1 and sin of 0 is 0, so with size 10 and interpolation 0.5 this is
        // lineTo(5, 0).
        shapePath.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * size * interpolation), (float) (Math.sin(Math.toRadians(0.0f)) * size * interpolation));
    }
}
