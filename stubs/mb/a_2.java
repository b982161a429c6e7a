// Stands in for an obfuscated media library ad playback state (mb.a_2); a_3 is one ad group
// (time, count, per-ad states, uris and durations, content resume offset, server-side flag;
// c(field) a field's bundle key).
package mb;

import android.net.Uri;

public final class a_2 {
    public static final class a_3 implements ka.h_2 {
        public final long timeUs;
        public final int count;
        public final int[] states;
        public final Uri[] uris;
        public final long[] durationsUs;
        public final long contentResumeOffsetUs;
        public final boolean isServerSideInserted;

        public a_3(long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs,
                   long contentResumeOffsetUs, boolean isServerSideInserted) {
            this.timeUs = timeUs;
            this.count = count;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
            this.contentResumeOffsetUs = contentResumeOffsetUs;
            this.isServerSideInserted = isServerSideInserted;
        }

        public static String c(int field) {
            return Integer.toString(field, 36);
        }
    }
}
