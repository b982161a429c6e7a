// Stands in for an obfuscated media library extractors factory (pa.m_2: d = the extractors for a
// uri and its response headers).
package pa;

import android.net.Uri;

import java.util.Map;

public interface m_2 {
    h_2[] d(Uri uri, Map responseHeaders);
}
