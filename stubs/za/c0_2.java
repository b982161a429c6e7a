// Stands in for an obfuscated media library extractor (za.c0_2) that the merged classes offer.
package za;

public final class c0_2 implements pa.h_2 {
}
