// Stands in for an obfuscated media library track selection parameters (xb.l_2), kept as the
// bundle its builder (a_2) was given; B is the default, from an empty bundle.
package xb;

import android.os.Bundle;

public final class l_2 implements ka.h_2 {
    public static final l_2 B = new l_2(new a_2(Bundle.EMPTY));

    public final Bundle bundle;

    public l_2(a_2 builder) {
        this.bundle = builder.bundle;
    }

    public static final class a_2 {
        public final Bundle bundle;

        public a_2(Bundle bundle) {
            this.bundle = bundle;
        }
    }
}
