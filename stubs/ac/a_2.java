// Stands in for an obfuscated media library assertion helper (ac.a_2: a = checkArgument).
package ac;

public final class a_2 {
    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
