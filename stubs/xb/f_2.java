// Stands in for an obfuscated media library track selector (xb.f_2); d_2 is a selection
// override (type, tracks, track group index; a(field) a field's bundle key).
package xb;

public final class f_2 {
    public static final class d_2 implements ka.h_2 {
        public final int type;
        public final int[] tracks;
        public final int trackGroupIndex;

        public d_2(int type, int[] tracks, int trackGroupIndex) {
            this.type = type;
            this.tracks = tracks;
            this.trackGroupIndex = trackGroupIndex;
        }

        public static String a(int field) {
            return Integer.toString(field, 36);
        }
    }
}
