// Stand-in for Lottie's base stroke content (app.shape.BaseStrokeContent): strokes the paths of the
// contents after it with its paint (cap, join, miter limit, width, opacity, dashes).
package app.shape;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Strokes the path contents that follow it in its shape layer as one combined path, with a paint
 * whose opacity, width and dashes come from animations that it registers with the layer and
 * listens to, so any change invalidates the drawable.
 */
public abstract class BaseStrokeContent implements Content, b6.a_2.a_3 {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final y5.c0_2 drawable;
    private final b6.a_2<Integer, Integer> opacity;
    private final b6.d_2 width;
    private final List<b6.d_2> dashPattern = new ArrayList<>();
    private final b6.d_2 dashOffset;
    private final List<PathContent> paths = new ArrayList<>();
    private final Map<Object, m6.c_2<?>> valueCallbacks = new HashMap<>();

    public BaseStrokeContent(y5.c0_2 drawable, h6.b_2 layer, Paint.Cap cap, Paint.Join join, float miterLimit,
                             g6.AnimatableValue<Integer> opacity, g6.AnimatableFloat width,
                             List<g6.AnimatableFloat> dashPattern, g6.AnimatableFloat dashOffset) {
        this.drawable = drawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        this.opacity = opacity.a();
        this.width = width.a();
        for (g6.AnimatableFloat dash : dashPattern) {
            this.dashPattern.add(dash.a());
        }
        this.dashOffset = dashOffset == null ? null : dashOffset.a();
        layer.g(this.opacity);
        layer.g(this.width);
        this.opacity.a(this);
        this.width.a(this);
        for (b6.d_2 dash : this.dashPattern) {
            layer.g(dash);
            dash.a(this);
        }
        if (this.dashOffset != null) {
            layer.g(this.dashOffset);
            this.dashOffset.a(this);
        }
    }

    public abstract String getName();

    public <T> void addValueCallback(T property, m6.c_2<T> callback) {
        // In this stub a callback is only stored and never read, unlike Lottie, where it replaces
        // the animated value of its property.
        valueCallbacks.put(property, callback);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        paths.clear();
        for (Content content : contentsAfter) {
            if (content instanceof PathContent) {
                paths.add((PathContent) content);
            }
        }
    }

    /** Strokes the paths in [parentMatrix]'s space at [parentAlpha] times the opacity. */
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float alpha = parentAlpha / 255f * opacity.f() / 100f;
        paint.setAlpha(Math.max(0, Math.min(255, (int) (alpha * 255))));
        paint.setStrokeWidth(width.f());
        if (!dashPattern.isEmpty()) {
            float[] intervals = new float[dashPattern.size() % 2 == 0 ? dashPattern.size() : dashPattern.size() * 2];
            for (int i = 0; i < intervals.length; i++) {
                intervals[i] = Math.max(0.1f, dashPattern.get(i % dashPattern.size()).f());
            }
            paint.setPathEffect(new DashPathEffect(intervals, dashOffset == null ? 0f : dashOffset.f()));
        }
        Path path = new Path();
        for (PathContent content : paths) {
            path.addPath(content.getPath(), parentMatrix);
        }
        canvas.drawPath(path, paint);
    }
}
