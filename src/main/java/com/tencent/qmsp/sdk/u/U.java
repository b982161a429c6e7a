/*
 * Loads the native "qmp" library when the class initialises and exposes static entry points over
 * it and the SDK's shared state. d validates the credentials and, when SdkContext is not yet
 * initialised, sets SdkContext.started and SdkContext.initialized before running SdkContext.init
 * and preparing RegisterUseCase. c returns true only once both flags are set and a HandlerThread
 * whose name matches the decoded worker name is alive. b chooses a vendor adapter from
 * Build.MANUFACTURER and reports its outcome through VendorInit.onResult, either at once or after
 * an asynchronous start.
 */
package com.tencent.qmsp.sdk.u;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.tencent.beacon.event.open.BeaconReport;

import app.codec.CodecUtils;

import color.ColorKt;

import core.SdkContext;
import core.SdkState;
import core.WorkerManager;

import decoder.StringDecoder;

import java.util.Iterator;

import mapper.VendorMapper;

import mmadapter.VendorMmAdapter;

import app.net.MsaIdClient;

import nmadapter.VendorNmAdapter;

import omadapter.VendorOmAdapter;

import pushadapter.VendorPushAdapter;

import register.RegisterHandler;
import register.RegisterUseCase;

import smadapter.VendorSmAdapter;

import tmadapter.VendorTmAdapter;

import vendor.AppUpdateViewModel;
import vendor.AuditionPresenter;
import vendor.VendorInit;

import wrapper.VendorWrapper;

public class U {
    /**
     * Set once, to 0, in the static block below.
     */
    public static final int a_5;
    static {
        a_5 = 0;
        // loadLibrary resolves "qmp" by name. Any Throwable, such as UnsatisfiedLinkError, leads
        // to the fallback below instead of failing class initialisation.
        try {
            System.loadLibrary("qmp");
        } catch (Throwable loadError) {
            loadError.printStackTrace();
            // Falls back to the library path that BeaconReport provides
            String soPath = null;
            try {
                // getSoPath is looked up by reflection and invoked as a static method with a null
                // receiver. If it is absent or throws, soPath stays null.
                soPath = (String) BeaconReport.class.getDeclaredMethod("getSoPath").invoke(null);
            } catch (Throwable lookupError) {
                lookupError.printStackTrace();
            }
            try {
                // A null or empty path skips the load, so no library is bound and a later call to
                // the native method a throws UnsatisfiedLinkError.
                if (!TextUtils.isEmpty(soPath)) {
                    System.load(soPath);
                }
            } catch (Throwable fallbackError) {
                fallbackError.printStackTrace();
            }
        }
    }

    /**
     * Bound to the library loaded in the static block, so its result comes entirely from native
     * code.
     */
    public static native String a(Context ctx, int i, Activity act, String code);

    /**
     * Runs vendor-specific initialisation for this device and reports through initItem.onResult.
     * For a sync adapter, isSuccess, getVendorInfo and getExtra are passed on at once. An async
     * adapter is started, and this method returns without calling onResult. Every other path ends
     * in onResult(false, null, null): no matching vendor, an unhandled case, or an exception from
     * init, startAsync or the sync getters.
     */
    public static void b(AppUpdateViewModel viewModel) {
        int type;
        VendorInit initItem = new VendorInit();
        initItem.viewModel = viewModel;
        String manufacturer = Build.MANUFACTURER;
        // Picks the vendor code whose name matches the manufacturer, or 1 when none does
        matched:
        {
            if (!TextUtils.isEmpty(manufacturer)) {
                int[] vendorNames = AuditionPresenter.getVendorCodes();
                int length = vendorNames.length;
                int i = 0;
                // Example: with codes {a, b} and a manufacturer equal to the name for b, ignoring
                // case, the loop stops at i = 1. type keeps b, and the labelled break skips the
                // fallback below.
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    type = vendorNames[i];
                    if (AuditionPresenter.getVendorName(type).equalsIgnoreCase(manufacturer)) {
                        break matched;
                    }
                    i++;
                }
            }
            // Reached when the manufacturer is empty or no name matched. A matched code whose
            // value is 1 ends the same way, because the next test treats 1 as no vendor.
            type = 1;
        }
        if (type != 1) {
            // The vendor code is converted by VendorMapper.toVendorType and used as an index into
            // TypeMapping.cases. The resulting case number, not the raw code, picks the adapter.
            int vendorCase = VendorInit.TypeMapping.cases[VendorMapper.toVendorType(type)];
            // A case number without a branch leaves initItem.vendor null, which is logged and
            // reported as a failure below.
            switch (vendorCase) {
                case 3:
                    // Cases 3, 11 and 12 all build a VendorWrapper and differ only in its first
                    // argument: 4 here, 3 below. VendorPushAdapter likewise takes 0 for case 13
                    // and 1 for cases 1 and 2.
                    initItem.vendor = new VendorWrapper(4, (android.support.v4.media.b_2) null);
                    break;
                case 4:
                    initItem.vendor = new VendorNmAdapter();
                    break;
                case 5:
                case 6:
                    initItem.vendor = new VendorSmAdapter();
                    break;
                case 7:
                case 8:
                    initItem.vendor = new VendorOmAdapter();
                    break;
                case 9:
                    initItem.vendor = new VendorMmAdapter();
                    break;
                case 10:
                    initItem.vendor = new VendorTmAdapter();
                    break;
                case 11:
                case 12:
                    initItem.vendor = new VendorWrapper(3, (android.support.v4.media.b_2) null);
                    break;
                case 13:
                    initItem.vendor = new VendorPushAdapter(0);
                    break;
                case 14:
                case 15:
                case 16:
                    initItem.vendor = new MsaIdClient();
                    break;
                case 1:
                case 2:
                    initItem.vendor = new VendorPushAdapter(1);
                    break;
            }
            if (initItem.vendor == null) {
                CodecUtils.logError("vendorInfo == null");
            } else {
                CodecUtils.logError("init");
                attempt:
                {
                    try {
                        // init receives initItem, the same object whose onResult reports the
                        // outcome. An exception here skips both the sync and the async handling.
                        initItem.vendor.init(VendorInit.INIT_ACTION, initItem);
                    } catch (Exception e) {
                        break attempt;
                    }
                    // This method makes no onResult call on the async path. Only an exception from
                    // startAsync falls through to the failure result.
                    if (!initItem.vendor.isSync()) {
                        try {
                            initItem.vendor.startAsync();
                            return;
                        } catch (Exception ignored) {
                            // reported as a failed result below
                        }
                    } else {
                        CodecUtils.logError("sync");
                        try {
                            initItem.onResult(initItem.vendor.isSuccess(), initItem.vendor.getVendorInfo(),  initItem.vendor.getExtra());
                            return;
                        } catch (Exception ignored) {
                            // reported as a failed result below
                        }
                    }
                }
            }
        }
        // Single failure exit, reached when type is 1, when vendor is null, or when any guarded
        // call above threw.
        initItem.onResult(false, null, null);
    }

    // Tells whether the SDK's named worker thread is running
    public static boolean c() {
        // reading the field initialises SdkState
        int state = SdkState.code;
        // The non-short-circuit & reads both flags, and both must be true; d sets the two
        // together.
        if (SdkContext.started & SdkContext.initialized) {
            Iterator iterator = WorkerManager.getInstance().threads.iterator();
            while (iterator.hasNext()) {
                HandlerThread thread = (HandlerThread) iterator.next();
                // The first thread whose name matches the decoded WorkerManager.WORKER_NAME,
                // ignoring case, decides the result. Threads after it are not checked.
                if (thread.getName().equalsIgnoreCase(StringDecoder.decode(WorkerManager.WORKER_NAME))) {
                    return thread.isAlive();
                }
            }
            // No matching thread in the list counts as not running.
            return false;
        }
        return false;
    }

    /**
     * Returns 0 after a first initialisation, 1 when a required argument is missing, 2 when
     * SdkContext is already initialised, and 3 when any step throws.
     */
    public static int d(Context ctx, String appId, String userId, String accountType, String token, boolean isDebug) {
        // reading the field initialises SdkState
        int debugCode = SdkState.code;
        androidx.activity.a_2.g = isDebug;
        try {
            int checkCode;
            // appId only has to be non-null, so an empty appId passes. userId, accountType and
            // token must each be non-empty.
            if (ctx != null && appId != null && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(accountType)
                    && !TextUtils.isEmpty(token)) {
                checkCode = 0;
            } else {
                androidx.activity.a_2.m(StringDecoder.decode(SdkContext.TAG), StringDecoder.decode(StringDecoder.INVALID_PARAMS));
                checkCode = -1;
            }
            if (checkCode != 0) {
                return 1;
            }
            // The flags are set before SdkContext.init runs. If init or a later step throws, the
            // catch sends report (2, 5), calls SdkContext.reset and returns 3.
            if (!SdkContext.initialized) {
                SdkContext.started = true;
                SdkContext.initialized = true;
                SdkContext.init(ctx, appId, userId, accountType, token);
                RegisterUseCase useCase = RegisterUseCase.getInstance();

                // The handler is built around the same singleton it is stored on, and it is in
                // place before the calls that follow.
                useCase.handler = new RegisterHandler(useCase);
                com.tencent.qmsp.sdk.c.f_2.g().e();
                // Report (2, 4) is sent only on this success path; the catch sends (2, 5) instead.
                ColorKt.report(2, 4);
                return 0;
            }
            androidx.activity.a_2.I(StringDecoder.decode(SdkContext.TAG), StringDecoder.decode(SdkContext.ALREADY_INITIALIZED));
            return 2;
        } catch (Exception e) {
            ColorKt.report(2, 5);
            SdkContext.reset();
            e.printStackTrace();
            return 3;
        }
    }
}
