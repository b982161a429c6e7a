/*
 * Draws a stroke whose paint color, and optionally color filter, come from animations set up here,
 * and leaves line style and drawing to BaseStrokeContent. This object listens to the color
 * animation. Value callbacks can replace the color or attach or remove a color filter animation.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import y5.c0_2;
import y5.g0_2;

public final class StrokeContent extends BaseStrokeContent {
    public final h6.b_2 layer;
    public final String name;
    public final boolean hidden;

    public final b6.g_2 colorAnimation;
    public b6.q_2 colorFilterAnimation;

    public StrokeContent(c0_2 drawable, h6.b_2 layer, g6.s_2 stroke) {
        super(drawable, layer, toPaintCap(r.e_2.b(stroke.g)),
                g6.r_2.a(stroke.h), stroke.i, stroke.e, stroke.f, stroke.c, stroke.b);

        this.layer = layer;
        name = stroke.a;
        hidden = stroke.j;

        colorAnimation = (b6.g_2) stroke.d.a();
        colorAnimation.a(this);
        layer.g(colorAnimation);
    }

    // Maps the stroke's line cap ordinal to the paint cap.
    private static Paint.Cap toPaintCap(int lineCap) {
        // Ordinal 0 gives BUTT, 1 gives ROUND, and any other value gives SQUARE.
        return lineCap != 0 ? lineCap != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
    }

    @Override
    public <T> void addValueCallback(T property, m6.c_2<T> callback) {
        super.addValueCallback(property, callback);
        if (property == g0_2.b) {
            colorAnimation.k(callback);
        } else if (property == g0_2.K) {
            // A previous color filter animation is removed from the layer before it is replaced or
            // cleared. A null callback leaves no filter animation at all.
            if (colorFilterAnimation != null) {
                layer.t(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new b6.q_2<>(callback, null);
                colorFilterAnimation.a(this);
                layer.g(colorAnimation);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke draws nothing, not even the base class's part.
        if (hidden) {
            return;
        }
        b6.b_2 color = (b6.b_2) colorAnimation;
        // The color is read from the animation on every draw, so each frame uses the current
        // animated value.
        paint.setColor(color.l(color.b(), color.d()));
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.f());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }
}
