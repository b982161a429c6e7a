// Stands in for Guava's ImmutableList under its obfuscated name (hd.q_2); c is its empty
// iterator marker (b_2).
package hd;

public abstract class q_2 extends o {
    public static final b_2 c = new b_2();

    public static final class b_2 {
    }
}
