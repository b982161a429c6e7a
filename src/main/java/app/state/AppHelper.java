/*
 * Static helpers used across the app: URI checks, network state, conversion of chat room and state
 * responses into DTOs, a coroutine yield, hashing and formatting, recursive deletion, codec data
 * encoding and argument checks. As a ResultCallback it stores the last received value in
 * AppGlobals. File paths are built from names decoded by StringDecoder under a directory from the
 * context in AppGlobals. The static preferences, logger and storageManager fields are only
 * declared here, not assigned.
 */
package app.state;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.media.e_2;

import callback.ResultCallback;

import com.hh.emo.lib.res.chat.ChatRoomRes;
import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto;
import com.hh.emo.lib.res.main.StateDto;
import com.hh.emo.lib.res.main.StateMediaArgumentResDto;
import com.hh.emo.lib.res.main.StateMediaRes;
import com.hh.emo.lib.res.main.StateMediaResDto;
import com.hh.emo.lib.res.main.StateRes;
import com.hh.emo.lib.res.user.UserInfoResDto;
import com.xiaojinzi.support.ktx.h0_2;

import core.AppGlobals;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import jd.JsonConverter;

import jq.f2_2;
import jq.m2_2;
import jq.v0_2;

import lm.StringDecoder;

import logging.Logger;

import mp.Unit;

import notice.MediaType;

import np.CollectionSizes;

import oq.h_2;

import qp.Continuation;
import qp.CoroutineContext;

import rp.CoroutineSingletons;

import storage.Preferences;
import storage.StorageManager;

import text.TextChecks;

import app.shape.corner.AppUtils;

import zp.Intrinsics;

public final class AppHelper implements ResultCallback {
    public static final byte[] EMPTY_BYTES_D = {};
    public static final byte[] EMPTY_BYTES_E = {};
    public static final byte[] EMPTY_BYTES_F = {};

    public static Preferences preferences;

    public static Logger logger;

    public static StorageManager storageManager;

    public static String getAppDir() {
        // The decoded name is passed to getDir with mode 0, which creates the directory when
        // needed and returns its path.
        StringBuilder builder = e_2.b("");
        builder.append(StringDecoder.decode(EMPTY_BYTES_D));
        return AppGlobals.context.getDir(builder.toString(), 0).toString();
    }

    public static void dumpStackTrace(Throwable th) {
        // Any Throwable raised while rendering the trace is swallowed, so this method never
        // throws.
        try {
            StringWriter stringWriter = new StringWriter();
            th.printStackTrace(new PrintWriter(stringWriter));
            stringWriter.toString();
        } catch (Throwable unused) {
        }
    }

    @Override
    public void onResult(boolean result, String message, final String value) {
        // Only the value is kept. result and message are ignored, and each call overwrites the
        // previous value.
        AppGlobals.resultValue = value;
    }

    public static List buildCodecSpecificData(byte[] header) {
        // Bytes 10 and 11 form an unsigned 16-bit little-endian count, so header must hold at
        // least 12 bytes or this throws ArrayIndexOutOfBoundsException. The count is multiplied in
        // long before dividing, so 312 becomes 312 * 1000000000 / 48000 = 6500000 without losing
        // the fraction early.
        long preSkipSamples = (long) (((header[11] & 255) << 8) | (header[10] & 255));
        // The list holds the header itself, followed by two 8-byte values in native byte order.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(header);
        arrayList.add(longToBytes(preSkipSamples * 1000000000 / 48000));
        arrayList.add(longToBytes(80000000));
        return arrayList;
    }

    public static boolean canOpenUri(final Uri uri, final ContentResolver contentResolver) {
        // Only a FileNotFoundException yields false. Any other IOException, including one from
        // close, is logged and still yields true.
        try {
            contentResolver.openFileDescriptor(uri, "").close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    public static long getContentLength(final Uri uri, final ContentResolver contentResolver) {
        final String scheme = uri.getScheme();
        // For content URIs the whole stream is read in 8192-byte chunks and the bytes are counted.
        // Any failure returns -1, and the stream is closed in every case.
        if ("content".equals(scheme)) {
            InputStream openInputStream = null;
            try {
                openInputStream = contentResolver.openInputStream(uri);
                long j = 0L;
                final byte[] buf = new byte[8192];
                int read;
                while ((read = openInputStream.read(buf)) != -1) {
                    j += read;
                }
                return j;
            } catch (Exception ex) {
                ex.printStackTrace();
                return -1L;
            } finally {
                if (openInputStream != null) {
                    try {
                        openInputStream.close();
                    } catch (IOException ex2) {
                        ex2.printStackTrace();
                    }
                }
            }
        }
        if ("file".equals(scheme)) {
            // File URIs use File.length, which gives 0 for a missing file rather than -1. Any
            // other scheme, including null, gives -1.
            return new File(uri.getPath()).length();
        }
        return -1L;
    }

    public static boolean isNetworkConnected() {
        final Context context = h0_2.g;
        // With no context or no ConnectivityManager the network is taken as connected. Otherwise
        // it counts as connected only if an active network exists and reports connected.
        if (context == null) {
            return true;
        }
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return true;
        }
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static final ChatRoomWithTokenDto toChatRoomWithTokenDto(final ChatRoomRes chatRoomRes, final String chatToken) {
        return new ChatRoomWithTokenDto(chatRoomRes.getId(), chatRoomRes.getRoom_id(), chatToken, chatRoomRes.getFrom(), chatRoomRes.getFrom_stream_id(), chatRoomRes.getTo(), chatRoomRes.getTo_stream_id(), chatRoomRes.getState());
    }

    public static final StateDto toStateDto(final StateRes stateRes) {
        final String id = stateRes.getId();
        final String state = stateRes.getState();
        final String content = stateRes.getContent();
        // created_at is multiplied by 1000, so 5 becomes 5000.
        final long createdAt = 1000 * stateRes.getCreated_at();
        final UserInfoResDto userInfo = AppUtils.toUserInfoResDto(stateRes.getUserInfo());
        final Iterable<StateMediaRes> iterable = stateRes.getMedia();
        // The list is presized from the media count and filled in the same order.
        final ArrayList<StateMediaResDto> list = new ArrayList<>(CollectionSizes.r(iterable));
        for (final StateMediaRes stateMediaRes : iterable) {
            final String storage = stateMediaRes.getStorage();
            final String type = stateMediaRes.getType();
            // Only a type equal to image or video maps to Image or Video; anything else maps to
            // Unknow.
            final MediaType mediaType = Intrinsics.a(type, "image") ? MediaType.Image : (Intrinsics.a(type, "video") ? MediaType.Video : MediaType.Unknow);
            final String argument = stateMediaRes.getArgument();
            StateMediaArgumentResDto mediaArgument;
            // A missing argument stays null; otherwise JsonConverter turns the text into a
            // StateMediaArgumentResDto.
            if (argument == null) {
                mediaArgument = null;
            }
            else {
                mediaArgument = new JsonConverter().b(argument, StateMediaArgumentResDto.class);
            }
            list.add(new StateMediaResDto(storage, mediaType, mediaArgument));
        }
        return new StateDto(id, state, content, createdAt, userInfo, list);
    }

    /**
     * Returns either COROUTINE_SUSPENDED or Unit. A continuation that is not an h_2 after
     * interception gets Unit at once, with no dispatch.
     */
    public static final Object yieldCoroutine(final Continuation continuation) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        final CoroutineContext context = continuation.getContext();
        AppUtils.ensureActiveInContext(context);
        final Continuation intercepted = AppUtils.interceptContinuation(continuation);
        h_2 dispatched = null;
        if (intercepted instanceof h_2) {
            dispatched = (h_2) intercepted;
        }
        Object result;
        if (dispatched == null) {
            result = Unit.a;
        }
        else if (dispatched.e.M0()) {
            // When e.M0() is true, the continuation gets Unit as its g and 1 as its d, is handed
            // to e.L0, and the caller suspends.
            dispatched.g = Unit.a;
            dispatched.d = 1;
            dispatched.e.L0(context, dispatched);
            result = coroutineSuspended;
        }
        else {
            // Otherwise the continuation is dispatched with an m2_2 element added to the context.
            // If that element's c is still false afterwards, the caller suspends.
            final m2_2 yieldContext = new m2_2();
            final CoroutineContext yieldingContext = context.y(yieldContext);
            final Unit unit = Unit.a;
            dispatched.g = unit;
            dispatched.d = 1;
            dispatched.e.L0(yieldingContext, dispatched);
            if (yieldContext.c) {
                // Pending work queued on this thread's event loop is run here instead.
                boolean suspended = true;
                final v0_2 eventLoop = f2_2.a();
                final oq.a_2 queue = eventLoop.f;
                // When the loop has no queue, or queue.b equals queue.c, nothing runs and Unit is
                // returned.
                if (queue != null && queue.b != queue.c) {
                    // If S0 is true, the continuation is queued on the loop and the caller
                    // suspends. Otherwise R0(true) is called, the continuation runs here and U0 is
                    // polled until false. O0(true) is then called on both the normal and the
                    // failing path, with Unit returned on success.
                    if (eventLoop.S0()) {
                        dispatched.g = unit;
                        dispatched.d = 1;
                        eventLoop.Q0(dispatched);
                    }
                    else {
                        eventLoop.R0(true);
                        try {
                            dispatched.run();
                            while (eventLoop.U0()) {
                            }
                        }
                        catch (Throwable ex) {
                            try {
                                dispatched.f(ex, null);
                            }
                            catch (Throwable ex2) {
                                eventLoop.O0(true);
                                throw ex2;
                            }
                        }
                        eventLoop.O0(true);
                        suspended = false;
                    }
                }
                else {
                    suspended = false;
                }
                if (suspended) {
                    result = coroutineSuspended;
                }
                else {
                    result = Unit.a;
                }
            }
            else {
                result = coroutineSuspended;
            }
        }
        // Any result other than COROUTINE_SUSPENDED is returned as Unit.
        if (result == coroutineSuspended) {
            return result;
        }
        return Unit.a;
    }

    public static String sha1Hex(final String s) {
        try {
            // Empty input and any exception during hashing both give null instead of a result.
            if (TextChecks.isEmpty(s)) {
                return null;
            }
            final MessageDigest instance = MessageDigest.getInstance("SHA-1");
            // The input is hashed as its UTF-8 bytes, and each digest byte is formatted and
            // appended in order.
            instance.update(s.getBytes("UTF-8"));
            final byte[] digest = instance.digest();
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; ++i) {
                sb.append(String.format("", digest[i]));
            }
            return sb.toString();
        }
        catch (Exception ex) {
            return null;
        }
    }

    public static String formatPair(final String str, final String str2) {
        String str3 = str2;
        // A null second argument is replaced before formatting, so the call never receives null
        // for it.
        if (str2 == null) {
            str3 = "";
        }
        return String.format("", str, str3);
    }

    public static void deleteRecursively(final String child) {
        // Null or missing paths are ignored, and a plain file is deleted directly. A directory has
        // its children deleted first, because File.delete removes only empty directories.
        if (child == null) {
            return;
        }
        final File file = new File(child);
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
            return;
        }
        final File[] listFiles = file.listFiles();
        // If the children cannot be listed, the directory itself is left in place. Failed
        // deletions are never reported.
        if (listFiles == null) {
            return;
        }
        final File[] array = listFiles;
        for (int length = array.length, i = 0; i < length; ++i) {
            deleteRecursively(array[i].getAbsolutePath());
        }
        file.delete();
    }

    public static byte[] longToBytes(final long n) {
        // The 8 bytes follow the device's native byte order rather than Java's default big-endian
        // order.
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(n).array();
    }

    public static String getDataFilePath() {
        // The result is the app directory, a separator and a decoded file name. Nothing is created
        // on disk here beyond what getAppDir does.
        final StringBuilder sb = new StringBuilder();
        sb.append(getAppDir());
        sb.append(File.separator);
        sb.append(StringDecoder.decode(EMPTY_BYTES_F));
        return sb.toString();
    }

    public static void checkArgument(final boolean b) {
        if (!b) {
            // The exception carries no message.
            throw new IllegalArgumentException();
        }
    }

    public static int hashLong(final long n) {
        // XORs the high 32 bits onto the low 32 bits and keeps the low half. For 0x100000001 this
        // gives 1 ^ 1 = 0.
        return (int)(n ^ n >>> 32);
    }
}
