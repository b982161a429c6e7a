// Stands in for an obfuscated media library device info (ka.n_2): playback type, minimum and
// maximum volume; a(field) is a field's bundle key.
package ka;

public final class n_2 implements h_2 {
    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;

    public n_2(int playbackType, int minVolume, int maxVolume) {
        this.playbackType = playbackType;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }

    public static String a(int field) {
        return Integer.toString(field, 36);
    }
}
