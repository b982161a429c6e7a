// Stands in for an obfuscated media library analytics listener (la.b_2) with the callbacks
// DownloadProgressCallback invokes on it.
package la;

public interface b_2 {
    void K();

    void f0();

    void G();

    void p0();

    void O();
}
