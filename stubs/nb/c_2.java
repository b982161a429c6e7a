// Stands in for an obfuscated media library cue group (nb.c_2), which the player hands its listeners.
package nb;

public final class c_2 {
}
