// Stands in for an obfuscated media library format (ka.n0_2), which no merged class reads: its
// creator U keeps the bundle it was given.
package ka;

import android.os.Bundle;

public final class n0_2 implements h_2 {
    public static final h_2.a_2 U = n0_2::new;

    public final Bundle bundle;

    public n0_2(Bundle bundle) {
        this.bundle = bundle;
    }
}
