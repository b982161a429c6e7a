// Stands in for an obfuscated media library player internals (ka.k0_2); e_2 is a listener whose
// callback the merged FrameRateAdapter does not carry.
package ka;

public final class k0_2 {
    public interface e_2 {
    }
}
