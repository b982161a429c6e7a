/*
 * Rounds every sharp vertex of a shape using the current value of an animated radius, and reuses
 * one cached output shape. modifyShape first walks the input points to count the output size,
 * because a sharp vertex becomes two points and any other vertex stays one. It rebuilds the cache
 * only if that count changed, then fills it in a second walk that uses the same sharpness test.
 * Radius changes arrive in onValueChanged, which invalidates the drawable. The returned shape is
 * the shared cache, so it is overwritten on the next call.
 */
package app.shape;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import app.chat.j_2;
import y5.c0_2;

/**
 * Replaces the sharp corners of a shape with rounded ones of the animated radius.
 */
public final class RoundedCornersContent implements ShapeModifier, b6.a_2.a_3 {
    public final c0_2 drawable;
    public final b6.a_2<Float, Float> radius;

    /**
     * Output shape reused across calls. Its point objects are overwritten in place, and the shape
     * is replaced only when the needed point count differs.
     */
    public g6.n_2 cachedShape;

    public RoundedCornersContent(c0_2 drawable, h6.b_2 layer, g6.m_2 roundedCorners) {
        this.drawable = drawable;
        radius = roundedCorners.b.a();
        // The radius animation is given to the layer, and this object is passed to it as its
        // b6.a_2.a_3 listener, so radius changes end in onValueChanged.
        layer.g(radius);
        radius.a(this);
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {}

    @Override
    public g6.n_2 modifyShape(g6.n_2 originalShape) {
        List<e6.a_2> points = originalShape.a;
        // Two or fewer points leave no vertex between two segments, so the input is returned as
        // is. A zero radius likewise returns it unchanged.
        if (points.size() <= 2) return originalShape;

        final float radius = this.radius.f();
        if (radius == 0f) {
            return originalShape;
        }

        int pointCount = 0;
        List<e6.a_2> points2 = originalShape.a;
        boolean originalShapeClosed = originalShape.c;
        // Counting pass. A vertex whose previous control points and inPoint all equal prevOutPoint
        // is sharp and needs two output points. Curved vertices and the two ends of an open shape
        // need one. For example, a closed square with four sharp vertices gives a count of 8.
        for (int i = points2.size() - 1; i >= 0; i--) {
            e6.a_2 point = points2.get(i);
            e6.a_2 prevPoint = points2.get(floorMod(i - 1, points2.size()));

            // The first point of an open shape has no previous segment, so the shape's starting
            // point originalShape.b is used for both previous control points.
            PointF prevOutPoint = (i == 0 && !originalShapeClosed) ? originalShape.b : prevPoint.c;
            PointF prevInPoint = (i == 0 && !originalShapeClosed) ? prevOutPoint : prevPoint.b;
            PointF inPoint = point.a;

            boolean isFirstShapePointAndShapeIsNotClosed = !originalShapeClosed && (i == 0 || i == points2.size() - 1);
            if (prevInPoint.equals(prevOutPoint) && inPoint.equals(prevOutPoint) && !isFirstShapePointAndShapeIsNotClosed) {
                // A single point simple point.
                pointCount += 2;
            } else {
                // A curved point.
                pointCount++;
            }
        }
        if (cachedShape == null || cachedShape.a.size() != pointCount) {
            // The point count changed, so the cached shape is rebuilt.
            ArrayList<e6.a_2> newPoints = new ArrayList<>(pointCount);
            for (int i = 0; i < pointCount; i++) {
                newPoints.add(new e6.a_2());
            }
            cachedShape = new g6.n_2(new PointF(0, 0), false, newPoints);
        }
        final g6.n_2 newShape = cachedShape;
        // The closed flag and starting point are set on every call because the cache still holds
        // the previous shape's values. The start may move again below when vertex 0 is sharp.
        newShape.c = originalShapeClosed;
        PointF shapeInitialPoint = originalShape.b;
        newShape.a(shapeInitialPoint.x, shapeInitialPoint.y);
        final List<e6.a_2> newPoints = newShape.a;

        List<e6.a_2> points3 = originalShape.a;
        boolean originalShapeClosed2 = originalShape.c;
        int currentPoint = 0;
        // Filling pass. currentPoint is the output slot for this vertex. A sharp vertex uses two
        // slots, through the increment inside its branch plus the one at the loop's end, which
        // keeps this walk in step with the count taken above under the identical test.
        for (int i = 0; i < points3.size(); i++) {
            e6.a_2 point = points3.get(i);
            e6.a_2 prevPoint = points3.get(floorMod(i - 1, points3.size()));
            e6.a_2 prevPrevPoint = points3.get(floorMod(i - 2, points3.size()));
            PointF prevOutPoint = (i == 0 && !originalShapeClosed2) ? originalShape.b : prevPoint.c;
            PointF prevInPoint = (i == 0 && !originalShapeClosed2) ? prevOutPoint : prevPoint.b;
            PointF inPoint = point.a;
            PointF prevPrevOutPoint = prevPrevPoint.c;
            PointF outPoint = point.c;

            boolean isFirstShapePointAndShapeIsNotClosed = !originalShape.c && (i == 0 || i == points3.size() - 1);
            if (prevInPoint.equals(prevOutPoint) && inPoint.equals(prevOutPoint) && !isFirstShapePointAndShapeIsNotClosed) {
                // Both distances are measured from the corner prevOutPoint: one to
                // prevPrevOutPoint, the other to outPoint.
                float dxFromPrev = prevOutPoint.x - prevPrevOutPoint.x;
                float dyFromPrev = prevOutPoint.y - prevPrevOutPoint.y;
                float dxToNext = outPoint.x - prevOutPoint.x;
                float dyToNext = outPoint.y - prevOutPoint.y;
                float distanceFromPrev = (float) Math.hypot(dxFromPrev, dyFromPrev);
                float distanceToNext = (float) Math.hypot(dxToNext, dyToNext);
                // The rounding never takes more than half of either neighbouring segment.
                float prevPercent = Math.min(radius / distanceFromPrev, 0.5F);
                // For example, radius 10 on a segment of length 40 gives 0.25, while on a segment
                // of length 15 the ratio 10/15 is capped to 0.5. A zero-length segment gives an
                // infinite ratio, which is also capped to 0.5.
                float nextPercent = Math.min(radius / distanceToNext, 0.5F);

                float cornerX = prevOutPoint.x;
                float firstCurveX = j_2.a(prevPrevOutPoint.x, cornerX, prevPercent, cornerX);
                float cornerY = prevOutPoint.y;
                float firstCurveY = j_2.a(prevPrevOutPoint.y, cornerY, prevPercent, cornerY);
                float secondCurveX = j_2.a(outPoint.x, cornerX, nextPercent, cornerX);
                float secondCurveY = j_2.a(outPoint.y, cornerY, nextPercent, cornerY);

                // Control points are pulled toward the corner by this factor.
                float kappa = .5519f;

                // Each control point moves that fraction of the way from its curve point toward
                // the corner. A curve x of 10 with a corner x of 0 gives 10 - 10 * 0.5519 = 4.481.
                float firstControlX = firstCurveX - (firstCurveX - cornerX) * kappa;
                float firstControlY = firstCurveY - (firstCurveY - cornerY) * kappa;
                float secondControlX = secondCurveX - (secondCurveX - cornerX) * kappa;
                float secondControlY = secondCurveY - (secondCurveY - cornerY) * kappa;

                // The previous output slot ends where the rounding starts. For the first vertex,
                // floorMod wraps slot -1 to the last slot.
                e6.a_2 newPoint = newPoints.get(floorMod(currentPoint - 1, newPoints.size()));
                e6.a_2 newCornerPoint = newPoints.get(currentPoint);
                newPoint.b(firstCurveX, firstCurveY);
                newPoint.c(firstCurveX, firstCurveY);

                // When the first vertex is sharp, the shape starts at the beginning of its
                // rounding instead of at the corner.
                if (i == 0) {
                    newShape.a(firstCurveX, firstCurveY);
                }

                // The corner slot carries both control points and the rounding's end, and the
                // following slot's a begins at that end. currentPoint advances here, so the loop's
                // own increment moves past both slots.
                newCornerPoint.a(firstControlX, firstControlY);
                currentPoint++;
                e6.a_2 nextPoint = newPoints.get(currentPoint);

                newCornerPoint.b(secondControlX, secondControlY);
                newCornerPoint.c(secondCurveX, secondCurveY);
                nextPoint.a(secondCurveX, secondCurveY);
            } else {
                // Standard point.
                e6.a_2 newPoint = newPoints.get(floorMod(currentPoint - 1, newPoints.size()));
                e6.a_2 newCornerPoint = newPoints.get(currentPoint);

                newPoint.b(prevPoint.b.x, prevPoint.b.y);
                newPoint.c(prevPoint.c.x, prevPoint.c.y);
                newCornerPoint.a(point.a.x, point.a.y);
            }
            currentPoint++;
        }
        return newShape;
    }

    @Override
    public void onValueChanged() {
        // Radius changes only invalidate the drawable; no shape is computed here.
        drawable.invalidateSelf();
    }

    /**
     * Floor modulo keeps wrapped indexes non-negative. floorMod(-1, 5) is -1 - 5 * floorDiv(-1, 5)
     * = -1 - 5 * -1 = 4, where Java's % would give -1.
     */
    public static int floorMod(int x, int y) {
        return x - y * floorDiv(x, y);
    }

    private static int floorDiv(int x, int y) {
        // Integer division truncates toward zero, so -1 / 5 is 0. The signs differ and 0 * 5 !=
        // -1, so r drops to -1.
        int r = x / y;
        // if the signs are different and modulo not zero, round down
        if ((x ^ y) < 0 && (r * y != x)) {
            r--;
        }
        return r;
    }
}
