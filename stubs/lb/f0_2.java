// Stands in for an obfuscated media library track group (lb.f0_2): an id and its formats; b is
// the number of formats, g its creator (a MetadataBundleFactory kind).
package lb;

import app.media.MetadataBundleFactory;

public final class f0_2 implements ka.h_2 {
    public static final MetadataBundleFactory g = MetadataBundleFactory.KIND_14;

    public final String a;
    public final int b;
    public final ka.n0_2[] c;

    public f0_2(String id, ka.n0_2[] formats) {
        this.a = id;
        this.b = formats.length;
        this.c = formats;
    }
}
