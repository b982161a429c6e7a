/*
 * Corner size that adds a fixed adjustment to another CornerSize and never goes below zero; nested
 * combinations are flattened when the object is built.
 */
package app.shape.corner;

import android.graphics.RectF;

import java.util.Arrays;

public final class CombinedCornerSize implements CornerSize {
    public final float adjustment;
    public final CornerSize wrapped;

    public CombinedCornerSize(float adjustment, CornerSize cornerSize) {
        // Roll nested adjustments up into this one
        while (cornerSize instanceof CombinedCornerSize) {
            // Flattening example: building with 2 around a combined size of 3 over X stores 5
            // around X, so nested and flat forms compare equal.
            adjustment += ((CombinedCornerSize) cornerSize).adjustment;
            cornerSize = ((CombinedCornerSize) cornerSize).wrapped;
        }
        this.wrapped = cornerSize;
        this.adjustment = adjustment;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // The result is clamped at zero: with a wrapped size of 4 and an adjustment of -6 the
        // corner size is 0, not -2.
        return Math.max(0.0f, this.wrapped.getCornerSize(rectF) + this.adjustment);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            return !(obj instanceof CombinedCornerSize) ? false : this.wrapped.equals(((CombinedCornerSize) obj).wrapped) && this.adjustment == ((CombinedCornerSize) obj).adjustment;
        }
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.wrapped, Float.valueOf(this.adjustment)});
    }
}
