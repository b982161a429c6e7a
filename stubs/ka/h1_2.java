// Stands in for an obfuscated media library player (ka.h1_2): c_2 is its listener (h0 = media
// metadata changed, p = cues), d_2 a playback position (window uid, item index and item, period
// uid and index, position and content position, ad group and ad index; a(field) a bundle key).
package ka;

public interface h1_2 {
    interface c_2 {
        void h0(e1_2 mediaMetadata);

        void p(nb.c_2 cues);
    }

    final class d_2 implements h_2 {
        public final Object windowUid;
        public final int mediaItemIndex;
        public final t0_2 mediaItem;
        public final Object periodUid;
        public final int periodIndex;
        public final long positionMs;
        public final long contentPositionMs;
        public final int adGroupIndex;
        public final int adIndexInAdGroup;

        public d_2(Object windowUid, int mediaItemIndex, t0_2 mediaItem, Object periodUid, int periodIndex,
                   long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
            this.windowUid = windowUid;
            this.mediaItemIndex = mediaItemIndex;
            this.mediaItem = mediaItem;
            this.periodUid = periodUid;
            this.periodIndex = periodIndex;
            this.positionMs = positionMs;
            this.contentPositionMs = contentPositionMs;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
        }

        public static String a(int field) {
            return Integer.toString(field, 36);
        }
    }
}
