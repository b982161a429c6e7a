// Stands in for an obfuscated media library class (oa.j_2) whose static a the merged class reads.
package oa;

public final class j_2 {
    public static final int a = 0;
}
