// Stands in for an obfuscated media library extractor (xa.e_2) that the merged classes offer.
package xa;

public final class e_2 implements pa.h_2 {
}
