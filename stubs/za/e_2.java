// Stands in for an obfuscated media library extractor (za.e_2) that the merged classes offer.
package za;

public final class e_2 implements pa.h_2 {
}
