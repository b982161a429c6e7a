// Stands in for an obfuscated media library class (lb.z_2); b_2 holds a reference (b) that is released.
package lb;

public final class z_2 {
    public static final class b_2 {
        public final oa.i_2.b_2 b;

        public b_2(oa.i_2.b_2 b) {
            this.b = b;
        }
    }
}
