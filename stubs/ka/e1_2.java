// Stands in for an obfuscated media library media metadata (ka.e1_2), kept as the bundle it was read from.
package ka;

import android.os.Bundle;

public final class e1_2 implements h_2 {
    public final Bundle bundle;

    public e1_2(Bundle bundle) {
        this.bundle = bundle;
    }
}
