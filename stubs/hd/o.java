// Stands in for Guava's ImmutableCollection under its obfuscated name (hd.o).
package hd;

import java.util.AbstractCollection;

public abstract class o extends AbstractCollection<Object> {
}
