// Stands in for an obfuscated media library track list (ka.v1_2): its groups; c is the empty
// list. a_2 is one group (its track group, adaptive flag, per-track support and selection; g its
// creator, a MetadataBundleFactory kind; b(field) a field's bundle key).
package ka;

import app.media.MetadataBundleFactory;

public final class v1_2 implements h_2 {
    public static final v1_2 c = new v1_2(hd.f0_2.f);

    public final hd.q_2 groups;

    public v1_2(hd.q_2 groups) {
        this.groups = groups;
    }

    public static final class a_2 implements h_2 {
        public static final MetadataBundleFactory g = MetadataBundleFactory.KIND_8;

        public final lb.f0_2 group;
        public final boolean adaptiveSupported;
        public final int[] trackSupport;
        public final boolean[] trackSelected;

        public a_2(lb.f0_2 group, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
            this.group = group;
            this.adaptiveSupported = adaptiveSupported;
            this.trackSupport = trackSupport;
            this.trackSelected = trackSelected;
        }

        public static String b(int field) {
            return Integer.toString(field, 36);
        }
    }
}
