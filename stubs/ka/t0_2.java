// Stands in for an obfuscated media library media item (ka.t0_2), which no merged class reads:
// its creator h keeps the bundle it was given. i_2 is the item's request metadata (uri, search
// query; a_2 its builder), f_2 its live configuration (target, min and max offset, min and max
// speed); a(field) is a field's bundle key.
package ka;

import android.net.Uri;
import android.os.Bundle;

public final class t0_2 implements h_2 {
    public static final h_2.a_2 h = t0_2::new;

    public final Bundle bundle;

    public t0_2(Bundle bundle) {
        this.bundle = bundle;
    }

    public static final class i_2 implements h_2 {
        public final Uri uri;
        public final String searchQuery;

        public i_2(a_2 builder) {
            this.uri = builder.a;
            this.searchQuery = builder.b;
        }

        public static String a(int field) {
            return Integer.toString(field, 36);
        }

        public static final class a_2 {
            public Uri a;
            public String b;
        }
    }

    public static final class f_2 implements h_2 {
        public final long targetOffsetMs;
        public final long minOffsetMs;
        public final long maxOffsetMs;
        public final float minPlaybackSpeed;
        public final float maxPlaybackSpeed;

        public f_2(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed,
                   float maxPlaybackSpeed) {
            this.targetOffsetMs = targetOffsetMs;
            this.minOffsetMs = minOffsetMs;
            this.maxOffsetMs = maxOffsetMs;
            this.minPlaybackSpeed = minPlaybackSpeed;
            this.maxPlaybackSpeed = maxPlaybackSpeed;
        }

        public static String a(int field) {
            return Integer.toString(field, 36);
        }
    }
}
