// Stands in for an obfuscated media library class (pa.l_2) whose static a the merged classes read.
package pa;

public final class l_2 {
    public static final int a = 0;
}
