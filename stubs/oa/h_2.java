// Stands in for an obfuscated media library DRM session event listener (oa.h_2); a_2 is the
// listener the merged classes call (e = session manager error, a = keys loaded).
package oa;

public interface h_2 {
    interface a_2 {
        void e(Exception error);

        void a();
    }
}
