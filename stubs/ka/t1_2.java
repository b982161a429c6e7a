// Stands in for an obfuscated media library thumb rating (ka.t1_2): unrated, or rated with
// isThumbsUp; e is its creator, a(field) a field's bundle key.
package ka;

import app.media.MetadataBundleFactory;

public final class t1_2 extends k1_2 {
    public static final MetadataBundleFactory e = MetadataBundleFactory.KIND_7;

    public final boolean rated;
    public final boolean isThumbsUp;

    public t1_2() {
        this.rated = false;
        this.isThumbsUp = false;
    }

    public t1_2(boolean isThumbsUp) {
        this.rated = true;
        this.isThumbsUp = isThumbsUp;
    }

    public static String a(int field) {
        return Integer.toString(field, 36);
    }
}
