// Stands for androidx.arch.core's Function (apply) under its obfuscated name.
package n;

import androidx.arch.core.util.Function;

public interface a_2 extends Function<Object, Object> {
}
