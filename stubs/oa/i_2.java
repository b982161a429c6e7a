// Stands in for an obfuscated media library DRM session manager (oa.i_2); b_2 is a session
// reference that is released.
package oa;

public final class i_2 {
    public interface b_2 {
        void release();
    }
}
