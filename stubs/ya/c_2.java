// Stands in for an obfuscated media library extractor (ya.c_2) that the merged classes offer.
package ya;

public final class c_2 implements pa.h_2 {
}
