/*
 * Follows the same kind-driven pattern as MetadataBundleFactory. Each shared instance's kind
 * selects which object c rebuilds from a Bundle, which extractor d returns, and what accept and
 * apply do with their argument. The class also forwards every upload transfer state change to a
 * static handler, and it acts as a destroy-completion callback with an empty body.
 */
package app.media;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.xiaojinzi.module.common.tx.cos.spi.TxCosFileUploadServiceImpl;
import com.xiaojinzi.support.download.DownloadServiceImpl;

import hd.f0_2;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import ka.d1_2;
import ka.h1_2;
import ka.t0_2;
import ka.v1_2;

public final class TypeBundleFactory implements
        n.a_2,
        ka.h_2.a_2,
        ac.f_2,
        pa.m_2,
        IZegoDestroyCompletionCallback,
        TransferStateListener,
        uo.d_2 {

    /**
     * No constants exist for kinds 0, 5, 6 and 7, so those branches need instances built through
     * the constructor.
     */
    public static final TypeBundleFactory KIND_1 = new TypeBundleFactory(1);
    public static final TypeBundleFactory KIND_2 = new TypeBundleFactory(2);
    public static final TypeBundleFactory KIND_3 = new TypeBundleFactory(3);
    public static final TypeBundleFactory KIND_4 = new TypeBundleFactory(4);
    public static final TypeBundleFactory KIND_8 = new TypeBundleFactory(8);
    public static final TypeBundleFactory KIND_9 = new TypeBundleFactory(9);
    public static final TypeBundleFactory KIND_10 = new TypeBundleFactory(10);
    public static final TypeBundleFactory KIND_11 = new TypeBundleFactory(11);
    public static final TypeBundleFactory KIND_12 = new TypeBundleFactory(12);
    public static final TypeBundleFactory KIND_13 = new TypeBundleFactory(13);
    public static final TypeBundleFactory KIND_14 = new TypeBundleFactory(14);
    public static final TypeBundleFactory KIND_15 = new TypeBundleFactory(15);
    public static final TypeBundleFactory KIND_16 = new TypeBundleFactory(16);
    public static final TypeBundleFactory KIND_17 = new TypeBundleFactory(17);

    public final int kind;

    public TypeBundleFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 7, 8 and 9 each get their own extractor, and every other kind gets za.c0_2; a new
     * array and extractor are made on each call.
     */
    public pa.h_2[] createExtractors() {
        switch (kind) {
            case 7:
                return new pa.h_2[]{
                        new qa.a_2()
                };
            case 8:
                return new pa.h_2[]{
                        new ya.c_2()
                };
            case 9:
                return new pa.h_2[]{
                        new za.e_2()
                };
            default:
                return new pa.h_2[]{
                        new za.c0_2()
                };
        }
    }

    @Override
    public ka.h_2 c(Bundle bundle) {
        switch (kind) {
            case 2:
                // Absent entries read as Long.MIN_VALUE + 1 for the longs and -3.4028235E38F for
                // the floats.
                return new t0_2.f_2(
                        bundle.getLong(t0_2.f_2.a(0), /* defaultValue= */ -9223372036854775807L),
                        bundle.getLong(t0_2.f_2.a(1), /* defaultValue= */ -9223372036854775807L),
                        bundle.getLong(t0_2.f_2.a(2), /* defaultValue= */ -9223372036854775807L),
                        bundle.getFloat(t0_2.f_2.a(3), /* defaultValue= */ -3.4028235E38F),
                        bundle.getFloat(t0_2.f_2.a(4), /* defaultValue= */ -3.4028235E38F));
            case 3: {
                // Static read kept for its class-initialization side effect.
                TypeBundleFactory ratingCreator = d1_2.d;
                // The type under key "0" must be 1. A value of -1, which is also what an absent
                // value reads as, gives an unrated d1_2, while 3.5 would give new d1_2(3.5).
                ac.a_2.a(bundle.getInt(Integer.toString(0, 36), /* defaultValue= */ -1) == 1);
                float ratingValue = bundle.getFloat(Integer.toString(1, 36), /* defaultValue= */ -1.0F);
                return ratingValue == -1.0F ? new d1_2() : new d1_2(ratingValue);
            }
            case 4:
                // Missing ints read -1 and missing longs Long.MIN_VALUE + 1. The nested position
                // bundle is optional: it becomes null when absent and is otherwise parsed by
                // t0_2.h. The two object slots not stored in the bundle are passed as null.
                int fromIndex = bundle.getInt(h1_2.d_2.a(0), /* defaultValue= */ -1);
                @Nullable Bundle type_position = bundle.getBundle(h1_2.d_2.a(1));
                @Nullable
                t0_2 type_pos_periodPositionUs =
                        type_position == null ? null : (t0_2) t0_2.h.c(type_position);
                int toIndex = bundle.getInt(h1_2.d_2.a(2), /* defaultValue= */ -1);
                long newFromPositionUs =
                        bundle.getLong(h1_2.d_2.a(3), /* defaultValue= */ -9223372036854775807L);
                long newToPositionUs =
                        bundle.getLong(h1_2.d_2.a(4), /* defaultValue= */ -9223372036854775807L);
                int newFromAdGroupIndex =
                        bundle.getInt(h1_2.d_2.a(5), /* defaultValue= */ -1);
                int newToAdGroupIndex =
                        bundle.getInt(h1_2.d_2.a(6), /* defaultValue= */ -1);
                return new h1_2.d_2(
                        null,
                        fromIndex,
                        type_pos_periodPositionUs,
                        null,
                        toIndex,
                        newFromPositionUs,
                        newToPositionUs,
                        newFromAdGroupIndex,
                        newToAdGroupIndex);
            case 5: {
                v1_2 emptyTracks = v1_2.c;
                // An absent group list falls back to the shared f0_2.f; otherwise ac.b_2.a parses
                // each entry with the v1_2.a_2.g creator.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                hd.q_2 groups;
                if (parcelableArrayList == null) {
                    hd.q_2.b_2 emptyMarker = hd.q_2.c;
                    groups = f0_2.f;
                } else {
                    groups = ac.b_2.a(v1_2.a_2.g, parcelableArrayList);
                }
                return new v1_2(groups);
            }
            case 12:
                // Start time and duration read 0 when absent, and the ad count reads -1. Missing
                // arrays become empty arrays, and converting the URI list to Uri[] throws
                // ArrayStoreException if any element is not a Uri.
                long startTimeUs = bundle.getLong(mb.a_2.a_3.c(0));
                int adCount = bundle.getInt(mb.a_2.a_3.c(1), /* defaultValue= */ -1);
                @Nullable
                ArrayList<Parcelable> adUris = bundle.getParcelableArrayList(mb.a_2.a_3.c(2));
                @Nullable
                int[] adGroupTimesUs = bundle.getIntArray(mb.a_2.a_3.c(3));
                @Nullable
                long[] states = bundle.getLongArray(mb.a_2.a_3.c(4));
                long durationsUsn = bundle.getLong(mb.a_2.a_3.c(5));
                boolean contentResumeOffsetUs = bundle.getBoolean(mb.a_2.a_3.c(6));
                return new mb.a_2.a_3(
                        startTimeUs,
                        adCount,
                        adGroupTimesUs == null ? new int[0] : adGroupTimesUs,
                        adUris == null
                                ? new Uri[0]
                                : adUris.toArray(new Uri[0]),
                        states == null ? new long[0] : states,
                        durationsUsn,
                        contentResumeOffsetUs);
            case 13:
                int type = bundle.getInt(xb.f_2.d_2.a(0), /* defaultValue= */ -1);
                @Nullable
                int[] tracks = bundle.getIntArray(xb.f_2.d_2.a(1));
                int trackGroupIndex =
                        bundle.getInt(xb.f_2.d_2.a(2), /* defaultValue= */ -1);
                // Type and group index must both be non-negative, and the tracks array must be
                // present or requireNonNull throws NullPointerException.
                ac.a_2.a(type >= 0 && trackGroupIndex >= 0);
                Objects.requireNonNull(tracks);
                return new xb.f_2.d_2(type, tracks, trackGroupIndex);
            default: {
                // Used for every kind not listed, including 0, 1, 6 to 11 and 14 to 17. Both the
                // group bundle and the index array are required, and an empty index array yields
                // Collections.emptyList() instead of a wrapper.
                TypeBundleFactory overrideCreator = xb.k_2.d;
                Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
                Objects.requireNonNull(groupBundle);
                lb.f0_2 group = (lb.f0_2) lb.f0_2.g.c(groupBundle);
                int[] trackIndices = bundle.getIntArray(Integer.toString(1, 36));
                Objects.requireNonNull(trackIndices);
                return new xb.k_2(group,
                        trackIndices.length == 0 ? Collections.emptyList() : new id.a_2.a_3(trackIndices));
            }
        }
    }

    @Override
    public pa.h_2[] d(Uri uri, Map responseHeaders) {
        // Every kind reads the same static value and returns createExtractors(), ignoring uri and
        // headers.
        switch (kind) {
            case 9: {
                int ignored = pa.l_2.a;
                break;
            }
            default: {
                int ignored = pa.l_2.a;
                break;
            }
        }
        return createExtractors();
    }

    @Override
    public void accept(Object item) {
        // Kind 6 calls a() on the callback, and every other kind releases the b of an lb.z_2.b_2.
        switch (kind) {
            case 6:
                ((oa.h_2.a_2) item).a();
                return;
            default:
                ((lb.z_2.b_2) item).b.release();
                return;
        }
    }

    @Override
    public Object apply(Object item) {
        // Kind 0 returns o() of a connection and kind 1 returns z() of a j4.f_2. Other kinds
        // return the item unchanged, and the cast throws ClassCastException if it is not a
        // DownloadCompletedTaskExtend.
        switch (kind) {
            case 0:
                return ((j4.b_2) item).o();
            case 1:
                return ((j4.f_2) item).z();
            default:
                return (DownloadServiceImpl.DownloadCompletedTaskExtend) item;
        }
    }

    @Override
    public void onDestroyCompletion() {
    }

    @Override
    public void onStateChanged(TransferState state) {
        TxCosFileUploadServiceImpl.onTransferStateChanged(state);
    }
}
