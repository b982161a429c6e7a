// Stands in for an obfuscated media library video frame release helper (bc.k_2): k and l are
// the display's frame duration and the vsync offset in nanoseconds; b_2.a_2 hears of the
// default display (a = onDefaultDisplayChanged).
package bc;

import android.view.Display;

public final class k_2 {
    public long k;
    public long l;

    public static final class b_2 {
        public interface a_2 {
            void a(Display display);
        }
    }
}
