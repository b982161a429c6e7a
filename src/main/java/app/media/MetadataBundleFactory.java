/*
 * Rebuilds a range of media objects from Bundle entries and also supplies extractor arrays and
 * small callbacks. Each shared instance picks its behaviour through the kind given to the
 * constructor. Every interface method switches on kind, so one object acts as bundle creator,
 * extractor factory and function at once, and kinds a method does not list take its default
 * branch. Case 8 hands its nested group bundle to another instance of this type held in f0_2.g.
 */
package app.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import ka.d1_2;
import ka.e1_2;
import ka.k1_2;
import ka.n0_2;
import ka.p0_2;
import ka.r1_2;
import ka.t0_2;
import ka.t1_2;
import ka.v1_2;

import lb.f0_2;

public final class MetadataBundleFactory implements
        n.a_2,
        ka.h_2.a_2,
        oa.i_2.b_2,
        pa.m_2,
        hb.g_2.a_2 {

    /**
     * Shared instances. No constant exists for kinds 11 or 12, so the kind 11 branches below are
     * reached only through the public constructor.
     */
    public static final MetadataBundleFactory KIND_0 = new MetadataBundleFactory(0);
    public static final MetadataBundleFactory KIND_1 = new MetadataBundleFactory(1);
    public static final MetadataBundleFactory KIND_2 = new MetadataBundleFactory(2);
    public static final MetadataBundleFactory KIND_3 = new MetadataBundleFactory(3);
    public static final MetadataBundleFactory KIND_4 = new MetadataBundleFactory(4);
    public static final MetadataBundleFactory KIND_5 = new MetadataBundleFactory(5);
    public static final MetadataBundleFactory KIND_6 = new MetadataBundleFactory(6);
    public static final MetadataBundleFactory KIND_7 = new MetadataBundleFactory(7);
    public static final MetadataBundleFactory KIND_8 = new MetadataBundleFactory(8);
    public static final MetadataBundleFactory KIND_9 = new MetadataBundleFactory(9);
    public static final MetadataBundleFactory KIND_10 = new MetadataBundleFactory(10);
    public static final MetadataBundleFactory KIND_13 = new MetadataBundleFactory(13);
    public static final MetadataBundleFactory KIND_14 = new MetadataBundleFactory(14);
    public static final MetadataBundleFactory KIND_15 = new MetadataBundleFactory(15);

    public final int kind;

    public MetadataBundleFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Builds new extractor objects on every call: kind 10 gives an empty array, kind 11 a va.d_2,
     * and every other kind a single xa.e_2.
     */
    public pa.h_2[] createExtractors() {
        switch (kind) {
            case 10: {
                int ignored = pa.l_2.a;
                return new pa.h_2[0];
            }
            case 11:
                return new pa.h_2[]{new va.d_2()};
            default:
                return new pa.h_2[]{new xa.e_2()};
        }
    }

    /**
     * Each case reads keys built by the target class's own key helper, so they must match the keys
     * used when the bundle was written; absent entries take the defaults shown.
     */
    @Override
    public ka.h_2 c(Bundle bundle) {
        switch (kind) {
            case 2:
                // All three ints read 0 when absent.
                return new ka.n_2(bundle.getInt(ka.n_2.a(0), /* defaultValue= */ 0),
                        bundle.getInt(ka.n_2.a(1), /* defaultValue= */ 0),
                        bundle.getInt(ka.n_2.a(2), /* defaultValue= */ 0));
            case 3: {
                // The stored type must be 0, and a bundle without it reads -1, so the check is
                // given false.
                ac.a_2.a(bundle.getInt(p0_2.a(0), /* defaultValue= */ -1) == 0);
                // The second boolean is read only when the rated flag is set; otherwise the
                // no-argument constructor is used.
                boolean rated = bundle.getBoolean(p0_2.a(1), /* defaultValue= */ false);
                if (rated) {
                    boolean isHeart = bundle.getBoolean(p0_2.a(2), /* defaultValue= */ false);
                    return new p0_2(isHeart);
                }
                return new p0_2();
            }
            case 4: {
                // Only the Uri under key 0 and the string under key 1 reach the builder.
                t0_2.i_2.a_2 builder = new t0_2.i_2.a_2();
                builder.a = (Uri) bundle.getParcelable(t0_2.i_2.a(0));
                builder.b = bundle.getString(t0_2.i_2.a(1));
                bundle.getBundle(t0_2.i_2.a(2));
                return new t0_2.i_2(builder);
            }
            case 5:
                return new e1_2(bundle);
            case 6: {
                MetadataBundleFactory ratingCreator = k1_2.b;
                // The type sits under key "0" (0 in base 36) and picks the concrete class. Values
                // 0, 1, 2 and 3 map to p0_2, d1_2, r1_2 and t1_2, each parsed by that class's
                // creator. A missing type reads -1 and, like any other unlisted value, raises
                // IllegalArgumentException.
                int ratingType = bundle.getInt(Integer.toString(0, 36), /* defaultValue= */ -1);
                k1_2 rating;
                switch (ratingType) {
                    case 0:
                        rating = (k1_2) p0_2.e.c(bundle);
                        break;
                    case 1:
                        rating = (k1_2) d1_2.d.c(bundle);
                        break;
                    case 2:
                        rating = (k1_2) r1_2.e.c(bundle);
                        break;
                    case 3:
                        rating = (k1_2) t1_2.e.c(bundle);
                        break;
                    default:
                        throw new IllegalArgumentException(
                                com.xiaojinzi.component.impl.a_2.a("Unknown RatingType: ", ratingType));
                }
                return rating;
            }
            case 7: {
                // Same pattern as kind 3, except the stored type must be 3.
                ac.a_2.a(bundle.getInt(t1_2.a(0), /* defaultValue= */ -1) == 3);
                boolean rated_1 = bundle.getBoolean(t1_2.a(1), /* defaultValue= */ false);
                if (rated_1) {
                    boolean ratingValue = bundle.getBoolean(t1_2.a(2), /* defaultValue= */ false);
                    return new t1_2(ratingValue);
                }
                return new t1_2();
            }
            case 8: {
                MetadataBundleFactory groupInfoCreator = v1_2.a_2.g;
                MetadataBundleFactory trackGroupCreator = f0_2.g;
                // The nested group bundle is required: requireNonNull throws NullPointerException
                // when it is missing, and the creator held in f0_2.g parses it.
                Bundle groupBundle = bundle.getBundle(v1_2.a_2.b(0));
                Objects.requireNonNull(groupBundle);
                f0_2 group = (f0_2) trackGroupCreator.c(groupBundle);
                int[] intArray = bundle.getIntArray(v1_2.a_2.b(1));
                // Missing arrays become zero-filled arrays sized by group.b; for a group.b of 3,
                // no states give {0, 0, 0} and no flags give {false, false, false}.
                int[] defaultStates = new int[group.b];
                int[] trackStates = intArray == null ? defaultStates : intArray;
                boolean[] booleanArray = bundle.getBooleanArray(v1_2.a_2.b(3));
                boolean[] defaultFlags = new boolean[group.b];
                boolean[] trackFlags = booleanArray == null ? defaultFlags : booleanArray;
                boolean groupFlag = bundle.getBoolean(v1_2.a_2.b(4), /* defaultValue= */ false);
                return new v1_2.a_2(group, groupFlag, trackStates, trackFlags);
            }
            case 14: {
                MetadataBundleFactory trackGroupCreator = f0_2.g;
                // Without a list under key "0", the shared hd.f0_2.f is used; otherwise ac.b_2.a
                // converts the list with the n0_2.U creator. The id under key "1" falls back to a
                // default when absent.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                hd.o formats;
                if (parcelableArrayList == null) {
                    hd.q_2.b_2 emptyMarker = hd.q_2.c;
                    formats = hd.f0_2.f;
                } else {
                    formats = ac.b_2.a(n0_2.U, parcelableArrayList);
                }
                String id = bundle.getString(Integer.toString(1, 36), "");
                return new f0_2(id, (n0_2[]) formats.toArray(new n0_2[0]));
            }
            case 15: {
                CharSequence text = bundle.getCharSequence(nb.a_2.b(0));
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(nb.a_2.b(1));
                Layout.Alignment secondAlignment = (Layout.Alignment) bundle.getSerializable(nb.a_2.b(2));
                Bitmap bitmap = (Bitmap) bundle.getParcelable(nb.a_2.b(3));
                int lineType;
                float lineValue;
                // Line value and type are taken only as a pair. If either key is missing, both
                // fall back to -3.4028235E38F (the negative of Float.MAX_VALUE) and
                // Integer.MIN_VALUE.
                if (bundle.containsKey(nb.a_2.b(4)) && bundle.containsKey(nb.a_2.b(5))) {
                    lineValue = bundle.getFloat(nb.a_2.b(4));
                    lineType = bundle.getInt(nb.a_2.b(5));
                } else {
                    lineValue = -3.4028235E38F;
                    lineType = Integer.MIN_VALUE;
                }
                // Each single optional field uses the same fallback by type: Integer.MIN_VALUE for
                // ints and -3.4028235E38F for floats.
                int lineAnchor = bundle.containsKey(nb.a_2.b(6)) ? bundle.getInt(nb.a_2.b(6)) : Integer.MIN_VALUE;
                float positionValue = bundle.containsKey(nb.a_2.b(7)) ? bundle.getFloat(nb.a_2.b(7)) : -3.4028235E38F;
                int positionAnchor = bundle.containsKey(nb.a_2.b(8)) ? bundle.getInt(nb.a_2.b(8)) : Integer.MIN_VALUE;
                float sizeValue;
                int sizeType;
                // The size pair reads its value from key 10 and its type from key 9, again only
                // when both are present.
                if (bundle.containsKey(nb.a_2.b(10)) && bundle.containsKey(nb.a_2.b(9))) {
                    sizeValue = bundle.getFloat(nb.a_2.b(10));
                    sizeType = bundle.getInt(nb.a_2.b(9));
                } else {
                    sizeType = Integer.MIN_VALUE;
                    sizeValue = -3.4028235E38F;
                }
                float widthValue = bundle.containsKey(nb.a_2.b(11)) ? bundle.getFloat(nb.a_2.b(11)) : -3.4028235E38F;
                float heightValue = bundle.containsKey(nb.a_2.b(12)) ? bundle.getFloat(nb.a_2.b(12)) : -3.4028235E38F;
                boolean hasColor = true;
                int color;
                if (bundle.containsKey(nb.a_2.b(13))) {
                    color = bundle.getInt(nb.a_2.b(13));
                } else {
                    hasColor = false;
                    color = -16777216;
                }
                // colorSet is true only when key 14 is true and key 13 exists; a missing key 13
                // also leaves color at -16777216.
                boolean colorSet = bundle.getBoolean(nb.a_2.b(14), false) && hasColor;
                int verticalType = bundle.containsKey(nb.a_2.b(15)) ? bundle.getInt(nb.a_2.b(15)) : Integer.MIN_VALUE;
                // Shear alone defaults to 0 rather than a sentinel.
                float shear = bundle.containsKey(nb.a_2.b(16)) ? bundle.getFloat(nb.a_2.b(16)) : 0.0F;
                return new nb.a_2(text, alignment, secondAlignment, bitmap, lineValue, lineType, lineAnchor,
                        positionValue, positionAnchor, sizeType, sizeValue, widthValue, heightValue, colorSet,
                        color, verticalType, shear);
            }
            default: {
                // Every kind not listed above, including 0, 1, 9, 10 and 13, builds an xb.l_2
                // through a builder that reads the bundle itself.
                xb.l_2 defaultParameters = xb.l_2.B;
                xb.l_2.a_2 builder = new xb.l_2.a_2(bundle);
                return new xb.l_2(builder);
            }
        }
    }

    @Override
    public pa.h_2[] d(Uri uri, Map responseHeaders) {
        // Both branches only read the same static value, so uri and headers have no effect and the
        // result is whatever createExtractors returns for this kind.
        switch (kind) {
            case 11: {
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
    public boolean a(int batchSize, int currentIndex, int totalCount,
                     int noIndex, int displayIndex) {
        MetadataBundleFactory predicate = hb.g_2.b;
        // Returns false for every input.
        return false;
    }

    @Override
    public Object apply(Object item) {
        switch (kind) {
            // Kind 0 returns null without using the connection, and other kinds return F0() of the
            // j4.f_2.
            case 0: {
                j4.b_2 database = (j4.b_2) item;
                return null;
            }
            default:
                return ((j4.f_2) item).F0();
        }
    }

    @Override
    public void release() {
        int ignored = oa.j_2.a;
    }
}
