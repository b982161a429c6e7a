// Stands in for an obfuscated media library consumer (ac.f_2: accept).
package ac;

public interface f_2 {
    void accept(Object item);
}
