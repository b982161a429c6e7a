// Stands in for an obfuscated media library rating (ka.k1_2); b is its creator (a
// MetadataBundleFactory kind that reads any of the ratings below).
package ka;

import app.media.MetadataBundleFactory;

public abstract class k1_2 implements h_2 {
    public static final MetadataBundleFactory b = MetadataBundleFactory.KIND_6;
}
