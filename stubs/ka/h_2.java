// Stands in for an obfuscated media library Bundleable (ka.h_2): an object that is read from a
// Bundle by its creator (a_2: c = fromBundle).
package ka;

import android.os.Bundle;

public interface h_2 {
    interface a_2 {
        h_2 c(Bundle bundle);
    }
}
