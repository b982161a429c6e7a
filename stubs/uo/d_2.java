// Stands in for an obfuscated reactive library consumer (uo.d_2: accept).
package uo;

public interface d_2 {
    void accept(Object item);
}
