/*
 * Static helpers and one instance method, grouped in a single class that also serves as an
 * AdIdProvider. getAdvertisingId reads the shared static fields of AdIdHolder and calls the stored
 * Method on the stored info object by reflection. unzip hands each entry to resolveZipEntry before
 * writing it under the output directory. The coroutine helpers look up elements of a context by
 * key, and some call each other: delay relies on intercepted and getDelay, ensureContextActive on
 * ensureJobActive, and callUndeliveredElementHandler on addSuppressedThrowable. The rest are small
 * character and string checks.
 */
package app.shape.corner;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.widget.g0_2;

import app.codec.AdIdProvider;

import com.hh.emo.lib.res.user.UserInfoRes;
import com.hh.emo.lib.res.user.UserInfoResDto;
import com.hh.emo.lib.res.user.UserInfoVipResDto;

import feedback.Gender;
import feedback.UserRole;

import identifier.AdIdHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.concurrent.CancellationException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jq.h0_2;
import jq.k0_2;
import jq.k1_2;
import jq.n1_2;
import jq.t_2;

import mp.n_2;

import oq.c0_2;

import yp.p_2;

/**
 * 工具类集合
 */
public class AppUtils implements AdIdProvider {
    /**
     * 获取gaid advertisingid
     */
    @Override
    public String getAdvertisingId(Context context) {
        // Stays null unless the reflective call succeeds and returns a non-null string, so callers
        // must handle null.
        String gaid = null;

        // Both AdIdHolder fields must be set first; until then no reflection is tried.
        if (AdIdHolder.mAdvertisingIdProvider == null || AdIdHolder.mAdvertisingIdInfo == null) {
            return gaid;
        }

        Method mAdvertisingMethod = AdIdHolder.mAdvertisingMethod;
        Object mAdvertisingIdInfo = AdIdHolder.mAdvertisingIdInfo;
        if (mAdvertisingIdInfo != null && mAdvertisingMethod != null) {
            try {
                String invokeRes = (String) mAdvertisingMethod.invoke(mAdvertisingIdInfo, context);
                if (invokeRes != null) {
                    gaid = invokeRes;
                }
            } catch (Exception e) {
                Log.e("IdentifierManager", "invoke exception!", e);
            }
        }
        return gaid;
    }

    /**
     * 获取userinfodto
     */
    public static UserInfoResDto toUserInfoResDto(UserInfoRes userInfoRes){
        // Timestamps that are present are multiplied by 1000, so 1700 becomes 1700000, and null
        // ones stay null. The gender string is checked against "male" and then "female"; if
        // neither check holds, a null gender maps to null and any other value to UnKnow. The vip
        // and balance objects are copied into their DTOs only when present.
        return new UserInfoResDto(
               userInfoRes.getCreated_at()!=null?userInfoRes.getCreated_at()*1000:null,
                userInfoRes.getUuid(),
                userInfoRes.getAvatar(),
                userInfoRes.getPhoto(),
                userInfoRes.getSignature(),
                userInfoRes.getBirthday(),
                userInfoRes.isStreamer() ? UserRole.Anchor : UserRole.User,
                userInfoRes.getNickname(),
                zp.k_2.a(userInfoRes.getGender(),"male") ? Gender.Male : zp.k_2.a(userInfoRes.getGender(),"female") ? Gender.Female : userInfoRes.getGender() == null ? null : Gender.UnKnow,
                userInfoRes.getState(),
                userInfoRes.is_vip()
                , userInfoRes.getSubscriber()
                ,userInfoRes.getLevel()
                ,userInfoRes.getFans()
                ,userInfoRes.getVideoPrice(),
                userInfoRes.getChargeRatio(),
                 userInfoRes.getVip()!=null ? new UserInfoVipResDto(
                        userInfoRes.getVip().getState(),
                        userInfoRes.getVip().getExpired_at()
                ) : null,
                userInfoRes.is_subscribed()
                ,userInfoRes.getLast_online()!=null?(userInfoRes.getLast_online()*1000L):null,
                userInfoRes.getLocation(),
                userInfoRes.getBalance()!=null ? new UserInfoResDto.Companion.BalanceResDto(
                        userInfoRes.getBalance().getTotal()
                        ,userInfoRes.getBalance().getGivingValue(),
                        userInfoRes.getBalance().getRechargeValue(),
                        userInfoRes.getBalance().getWithdrawalAbleValue()
                ):null
                );
    }

    public static byte[] getUtf8Bytes(String str) {
        // Always encodes with UTF-8, whatever the platform default charset is.
        return str.getBytes(Charset.forName("UTF-8")) ;
    }
    /**
     * 解压zip后将文件~
     * @param zipFileString 压缩文件~
     * @param outPathFile 解压缩输出的路径~
     * @return -1 解压失败  0 解压成功
     */
    public static int unzip(String zipFileString, File outPathFile) {
        // Declared outside the try so that the finally block can close the stream on every path,
        // including failure.
        ZipInputStream inZip = null;
        try {

            inZip = new ZipInputStream(new FileInputStream(zipFileString));
            byte[] buf = new byte[1024];

            int len ;
            ZipEntry zipEntry = (ZipEntry) inZip.getNextEntry();
            while (zipEntry != null) {
                String entryName = zipEntry.getName();
                // Skip entries that could escape the output directory
                if (entryName == null || entryName.contains("../")) {
                    zipEntry = inZip.getNextEntry();
                    continue;
                }

                // This second check compares canonical paths, so it also catches escapes the plain
                // "../" text test misses, such as symlinks or other separators; entries it rejects
                // are skipped silently.
                File file = resolveZipEntry(outPathFile, zipEntry);
                if (file == null) {
                    zipEntry = inZip.getNextEntry();
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    // An existing directory counts as success; only a failed mkdirs on a missing
                    // directory aborts the whole extraction with -1.
                    if (!file.isDirectory() && !file.mkdirs()) {
                        throw new IOException("Failed to create directory " + file);
                    }
                } else {
                    final File parentFile = file.getParentFile();
                    if (!parentFile.isDirectory() && !parentFile.mkdirs()) {
                        throw new IOException("Failed to create directory " + parentFile);
                    }
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        // Copies in 1024-byte chunks until read signals the end of the current
                        // entry; the finally closes each file even if a write fails.
                        while ((len = inZip.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                    } finally {
                        out.close();
                    }
                }

                zipEntry = inZip.getNextEntry();

            }
            inZip.closeEntry();
            inZip.close();
        } catch (Throwable e) {
            e.printStackTrace();
            // Any failure, whether I/O, a directory that can't be created or a runtime error,
            // collapses into -1. Files already written before the failure are left in place.
            return -1;
        }finally {
            if (inZip != null) {
                try {
                    inZip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Returns 0 even when entries were skipped by the path checks.
        return 0;
    }

    public static File resolveZipEntry(File root, ZipEntry entry) {
        File resFile = null;
        try {
            resFile = new File(root, entry.getName());
            String canonicalizeRoot = root.getCanonicalPath();
            String canonicalizedPath = resFile.getCanonicalPath();
            // The separator is appended so that a root of /out does not accept /out2/x as a prefix
            // match. An entry that resolves to the root itself, such as ".", also fails this test.
            if (!canonicalizedPath.startsWith(canonicalizeRoot + File.separator)) {
                throw new IOException("Entry is outside of the target dir: " + entry.getName());
            }
        }catch (Throwable e){
            e.printStackTrace();
            // Returns null for a rejected or unresolvable entry; unzip treats null as "skip this
            // entry".
            return null;
        }
        return resFile;
    }

    /**
     * Returns undeliveredException unchanged when the handler succeeds, which may be null. When
     * the handler throws, a new c0_2 wraps the error if nothing was collected yet, or if the
     * collected exception's cause is that same throwable; otherwise the error is added as
     * suppressed to the existing one, which is returned.
     */
    public static final c0_2 callUndeliveredElementHandler(yp.l_2 handler, Object element, c0_2 undeliveredException) {
        try {
            handler.invoke(element);
        } catch (Throwable e) {
            if (undeliveredException == null || undeliveredException.getCause() == e) {
                return new c0_2("Exception in undelivered element handler for " + element, e);
            }
            addSuppressedThrowable(undeliveredException, e);
        }
        return undeliveredException;
    }

    public static final int checkRadix(int radix) {
        // The radix is tested against a range built from 2 and 36; on failure the message ends
        // with that same range.
        if (!new fq.i_2(2, 36).k(radix)) {
            throw new IllegalArgumentException(g0_2.a("radix ", radix, " was not in valid range ").append(new fq.i_2(2, 36))
                    .toString());
        }
        return radix;
    }

    public static final qp.d_2 createCoroutineUnintercepted(p_2 block, Object receiver, qp.d_2 completion) {
        qp.d_2 continuation;
        // Blocks of type sp.a_2 build their own continuation; every other block is wrapped, in
        // rp.b_2 when the completion's context is qp.h_2.b and in rp.c_2 otherwise.
        if (block instanceof sp.a_2) {
            continuation = ((sp.a_2) block).create(receiver, completion);
        } else {
            qp.f_2 context = completion.getContext();
            continuation = context == qp.h_2.b ? new rp.b_2(completion, block, receiver) : new rp.c_2(completion, context, block, receiver);
        }
        return continuation;
    }

    public static final Object delay(long timeMillis, qp.d_2 continuation) {
        // Zero or negative delays return at once without suspending.
        if (timeMillis <= 0L) {
            return n_2.a;
        }
        jq.l_2 cancellable = new jq.l_2<>(intercepted(continuation), 1);
        cancellable.r();
        // Long.MAX_VALUE means wait forever, so nothing is scheduled
        if (timeMillis < Long.MAX_VALUE) {
            // Scheduling goes through the context's delay element, or through the fallback that
            // getDelay returns when the context has none.
            getDelay(cancellable.getContext()).e0(timeMillis, cancellable);
        }
        Object result = cancellable.q();
        // A suspended marker is passed back to the caller; any other outcome means the wait
        // already finished, so the plain completion value is returned.
        if (result == rp.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return n_2.a;
    }

    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        // Comparing both the uppercase and the lowercase forms handles letters whose case mappings
        // are not symmetric; for 'a' and 'A' with ignoreCase set, both uppercase to 'A', so the
        // result is true.
        char upperSecond = Character.toUpperCase(second);
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    public static final k0_2 getDelay(qp.f_2 context) {
        qp.f_2.a_2 element = context.b(qp.e_2.a_2.b);
        k0_2 delay;
        if (element instanceof k0_2) {
            delay = (k0_2) element;
        } else {
            delay = null;
        }
        // Never returns null: a missing or differently typed element falls back to h0_2.a.
        return delay == null ? h0_2.a : delay;
    }

    public static t_2 createJob() {
        return new n1_2(null);
    }

    public static final void addSuppressedThrowable(Throwable target, Throwable exception) {
        // The same instance is never attached to itself.
        if (target != exception) {
            tp.b_2.a.a(target, exception);
        }
    }

    public static final void cancelJob(qp.f_2 context, CancellationException cause) {
        k1_2 job = context.b(k1_2.b_2.b);
        // A context without a job makes this a no-op rather than an error.
        if (job != null) {
            job.e(cause);
        }
    }

    public static final void ensureJobActive(k1_2 job) {
        // Throws the exception object that the job itself supplies when it is no longer active.
        if (!job.a()) {
            throw job.O();
        }
    }

    public static final void ensureContextActive(qp.f_2 context) {
        k1_2 job = context.b(k1_2.b_2.b);
        // Contexts with no job are treated as active and pass this check.
        if (job != null) {
            ensureJobActive(job);
        }
    }

    public static final k1_2 getJob(qp.f_2 context) {
        k1_2 job = context.b(k1_2.b_2.b);
        if (job == null) {
            // Unlike isActive and cancelJob, this treats a missing job as an error.
            throw new IllegalStateException(("Current context doesn't contain Job in it: " + context).toString());
        }
        return job;
    }

    public static final qp.d_2 intercepted(qp.d_2 continuation) {
        sp.c_2 impl;
        if (continuation instanceof sp.c_2) {
            impl = (sp.c_2) continuation;
        } else {
            impl = null;
        }
        // Falls back to the original continuation when it is not an sp.c_2, or when its
        // intercepted form is null.
        if (impl != null) {
            qp.d_2<Object> result = impl.intercepted();
            if (result != null) {
                continuation = result;
            }
        }
        return continuation;
    }

    public static final boolean isActive(qp.f_2 context) {
        k1_2 job = context.b(k1_2.b_2.b);
        // A context without a job reports false here, while ensureContextActive lets the same
        // context pass.
        return job != null && job.a();
    }

    public static boolean isNullOrEmpty(CharSequence sequence) {
        return sequence == null || sequence.length() == 0;
    }

    public static final boolean isWhitespace(char c) {
        // Adding isSpaceChar also accepts no-break spaces such as U+00A0, which
        // Character.isWhitespace alone rejects.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final String toJson(Object value) {
        return new jd.i_2().h(value);
    }

    // Default edge: a straight line over the whole length
    public void drawStraightEdge(float length, float center, float interpolation, ShapePath shapePath) {
        shapePath.lineTo(length, 0.0F);
    }
}
