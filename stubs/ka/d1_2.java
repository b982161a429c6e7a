// Stands in for an obfuscated media library percentage rating (ka.d1_2): unrated (-1), or a
// percentage; d is its creator (a TypeBundleFactory kind).
package ka;

import app.media.TypeBundleFactory;

public final class d1_2 extends k1_2 {
    public static final TypeBundleFactory d = TypeBundleFactory.KIND_3;

    public final float percent;

    public d1_2() {
        this.percent = -1.0F;
    }

    public d1_2(float percent) {
        this.percent = percent;
    }
}
