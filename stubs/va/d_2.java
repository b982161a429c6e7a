// Stands in for an obfuscated media library extractor (va.d_2) that the merged classes offer.
package va;

public final class d_2 implements pa.h_2 {
}
