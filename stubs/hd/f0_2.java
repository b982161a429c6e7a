// Stands in for Guava's RegularImmutableList under its obfuscated name (hd.f0_2): a list over an
// array; f is the empty list.
package hd;

import java.util.Arrays;
import java.util.Iterator;

public final class f0_2 extends q_2 {
    public static final q_2 f = new f0_2(new Object[0]);

    private final Object[] items;

    public f0_2(Object[] items) {
        this.items = items;
    }

    @Override
    public Iterator<Object> iterator() {
        return Arrays.asList(items).iterator();
    }

    @Override
    public int size() {
        return items.length;
    }
}
