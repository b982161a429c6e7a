/*
 * Holds the start, end and offset animations of a trim path. It forwards each change in any of
 * them to the listeners added through addUpdateListener, in the order they were added.
 */
package app.shape;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements Content, b6.a_2.a_3 {
    public final boolean hidden;
    public final int type;
    public final b6.d_2 start;
    public final b6.d_2 end;
    public final b6.d_2 offset;

    public final ArrayList listeners = new ArrayList();

    public TrimPathContent(h6.b_2 layer, g6.t_2 trimPath) {
        hidden = trimPath.f;
        type = trimPath.b;
        start = (b6.d_2) trimPath.c.a();
        end = (b6.d_2) trimPath.d.a();
        offset = (b6.d_2) trimPath.e.a();

        layer.g(start);
        layer.g(end);
        layer.g(offset);

        start.a(this);
        end.a(this);
        offset.a(this);
    }

    public final void addUpdateListener(b6.a_2.a_3 listener) {
        listeners.add(listener);
    }

    @Override
    public final void onValueChanged() {
        int i = 0;
        // The size is read on each pass, so a listener added during dispatch is also called in the
        // same round.
        while (i < listeners.size()) {
            ((b6.a_2.a_3) listeners.get(i)).onValueChanged();
            i++;
        }
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {}
}
