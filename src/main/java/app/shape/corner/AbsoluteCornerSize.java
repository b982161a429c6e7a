/*
 * Corner size that is a fixed value: getCornerSize returns the stored size whatever rectangle is
 * passed, and equality and hashing rest on that size alone, so two instances with the same size
 * compare equal.
 */
package app.shape.corner;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        return this.size;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            return !(obj instanceof AbsoluteCornerSize) ? false : ((AbsoluteCornerSize) obj).size == this.size;
        }
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
