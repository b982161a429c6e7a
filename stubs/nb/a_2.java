// Stands in for an obfuscated media library subtitle cue (nb.a_2): its text or bitmap and the
// layout values MetadataBundleFactory reads; b(field) is a field's bundle key.
package nb;

import android.graphics.Bitmap;
import android.text.Layout;

public final class a_2 implements ka.h_2 {
    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;
    public final float shearDegrees;

    /**
     * This constructor stores any pair of text and bitmap as given, unlike the media library's
     * cue, which throws unless exactly one of text and bitmap is set.
     */
    public a_2(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment,
               Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor,
               int textSizeType, float textSize, float size, float bitmapHeight, boolean windowColorSet,
               int windowColor, int verticalType, float shearDegrees) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }

    public static String b(int field) {
        return Integer.toString(field, 36);
    }
}
