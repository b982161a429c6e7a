// Stands in for an obfuscated media library player implementation (ka.e0_2): N is its media
// metadata; b_2 is its inner listener, whose outer instance the compiled code reads as this$0.
package ka;

public final class e0_2 {
    public e1_2 N;

    public static final class b_2 {
        public final e0_2 this$0;

        public b_2(e0_2 outer) {
            this.this$0 = outer;
        }
    }
}
