// Stands in for an obfuscated media library star rating (ka.r1_2), which no merged class reads:
// its creator e keeps the bundle it was given.
package ka;

import android.os.Bundle;

public final class r1_2 extends k1_2 {
    public static final h_2.a_2 e = r1_2::new;

    public final Bundle bundle;

    public r1_2(Bundle bundle) {
        this.bundle = bundle;
    }
}
