// Stands in for an obfuscated media library bundle helper (ac.b_2: a = a list of objects read
// from a list of bundles by a creator).
package ac;

import android.os.Bundle;

import java.util.List;

public final class b_2 {
    public static hd.q_2 a(ka.h_2.a_2 creator, List<Bundle> bundles) {
        Object[] items = new Object[bundles.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = creator.c(bundles.get(i));
        }
        return new hd.f0_2(items);
    }
}
