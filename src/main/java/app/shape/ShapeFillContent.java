/*
 * Produces the fill path of an animated shape, passed through the shape modifiers and the type 1
 * trim paths found among the contents before it. setContents wires those in once. getPath then
 * rebuilds the path only while pathDirty is false, and each animation or trim change clears that
 * flag through onValueChanged.
 */
package app.shape;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import viewmodel.PathTransformList;
import y5.c0_2;

public final class ShapeFillContent implements PathContent, b6.a_2.a_3 {
    public final Path path = new Path();
    public final PathTransformList pathMerger = new PathTransformList();

    public final boolean hidden;
    public final c0_2 drawable;
    public final b6.l_2 shapeAnimation;

    /**
     * True means path already holds the current result; false is what forces getPath to rebuild
     * it.
     */
    public boolean pathDirty;

    public ShapeFillContent(c0_2 drawable, h6.b_2 layer, g6.q_2 fill) {
        hidden = fill.d;
        this.drawable = drawable;

        shapeAnimation = fill.c.d();
        layer.g(shapeAnimation);
        shapeAnimation.a(this);
    }

    @Override
    public void onValueChanged() {
        pathDirty = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Stays null when no ShapeModifier precedes this content, and the shape animation then
        // receives null.
        List<ShapeModifier> currentPartialEnds = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                // Only trim paths of type 1 are merged into this path.
                if (trimPath.type == 1) {
                    pathMerger.add(trimPath);
                    // Listening to the trim path lets its start, end or offset changes clear the
                    // cached path too.
                    trimPath.addUpdateListener(this);
                }
            } else if (content instanceof ShapeModifier) {
                if (currentPartialEnds == null) {
                    currentPartialEnds = new ArrayList<>();
                }
                currentPartialEnds.add((ShapeModifier) content);
            }
        }
        shapeAnimation.k = currentPartialEnds;
    }

    @Override
    public Path getPath() {
        if (pathDirty) {
            return path;
        }

        path.reset();

        if (hidden) {
            pathDirty = true;
            return path;
        }

        Path path2 = shapeAnimation.f();
        // A null animation path leaves the path empty without setting the flag, so the next call
        // tries again.
        if (path2 == null) {
            return path;
        }
        path.set(path2);
        // Even-odd filling makes overlapping regions of the shape alternate between filled and
        // unfilled.
        path.setFillType(Path.FillType.EVEN_ODD);

        pathMerger.applyTo(path);

        pathDirty = true;
        return path;
    }
}
