// Stands in for an obfuscated media library extractor (qa.a_2) that the merged classes offer.
package qa;

public final class a_2 implements pa.h_2 {
}
