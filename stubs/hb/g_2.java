// Stands in for an obfuscated media library class (hb.g_2) whose predicate a_2 is one of
// MetadataBundleFactory's kinds; b holds that instance.
package hb;

import app.media.MetadataBundleFactory;

public final class g_2 {
    public static final MetadataBundleFactory b = MetadataBundleFactory.KIND_1;

    public interface a_2 {
        boolean a(int batchSize, int currentIndex, int totalCount, int noIndex, int displayIndex);
    }
}
