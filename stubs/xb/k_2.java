// Stands in for an obfuscated media library track selection override (xb.k_2): a track group
// and the indices chosen in it; d is its creator (a TypeBundleFactory kind).
package xb;

import app.media.TypeBundleFactory;

import java.util.List;

public final class k_2 implements ka.h_2 {
    public static final TypeBundleFactory d = TypeBundleFactory.KIND_14;

    public final lb.f0_2 group;
    public final List<Integer> trackIndices;

    public k_2(lb.f0_2 group, List<Integer> trackIndices) {
        this.group = group;
        this.trackIndices = trackIndices;
    }
}
