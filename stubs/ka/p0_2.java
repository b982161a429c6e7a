// Stands in for an obfuscated media library heart rating (ka.p0_2): unrated, or rated with
// isHeart; e is its creator, a(field) a field's bundle key.
package ka;

import app.media.MetadataBundleFactory;

public final class p0_2 extends k1_2 {
    public static final MetadataBundleFactory e = MetadataBundleFactory.KIND_3;

    public final boolean rated;
    public final boolean isHeart;

    public p0_2() {
        this.rated = false;
        this.isHeart = false;
    }

    public p0_2(boolean isHeart) {
        this.rated = true;
        this.isHeart = isHeart;
    }

    public static String a(int field) {
        return Integer.toString(field, 36);
    }
}
