// Stands in for an obfuscated media library media extractor (pa.h_2).
package pa;

public interface h_2 {
}
