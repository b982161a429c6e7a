// Stands in for an obfuscated media library listener set (ac.p_2); a_2 is the event that is
// invoked on each listener.
package ac;

public final class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }
}
