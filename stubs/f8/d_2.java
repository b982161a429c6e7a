// Stands in for an obfuscated download library progress listener (f8.d_2: bytes done of the total).
package f8;

public interface d_2 {
    void onProgress(long progress, long totalSize);
}
