/*
 * Implements OpenInstallService on top of the OpenInstall SDK's shared static state. initSdk must
 * run before getInstallInfo can yield real data: it reads the app key and encryption flag from
 * manifest meta-data, creates the single OpenInstallManager and marks OpenInstallSdk initialized.
 * getInstallInfo turns the SDK's Handler-and-callback query into a suspending call. Wake-up data
 * posted by WakeUpAct reaches collectors through the shared channel.
 */
package com.xiaojinzi.module.openinstall

import android.app.Activity
import android.app.Application
import android.os.Message
import android.text.TextUtils
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.module.base.service.OpenInstallWakeUpInfoDto
import flowutil.CoroutineFlowUtils
import installcore.ManifestMetaData
import installcore.OpenInstallManager
import app.device.OpenInstallMessage
import installlistener.InstallCallback
import installlog.OpenInstallLog
import installmodel.AppData
import installsdk.OpenInstallSdk
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.Channel
import app.service.OpenInstallService

@ServiceAnno(OpenInstallService::class)
class OpenInstallServiceImpl : OpenInstallService {

    /**
     * A Channel built with no arguments is a rendezvous channel: each send suspends until some
     * collector receives it, so wake-up info is never buffered.
     */
    override val wakeUpInfoChannelObservableDto =
        Channel<OpenInstallWakeUpInfoDto>()

    override suspend fun getInstallInfo(): Pair<String, String> {
        // Suspends until InstallDataCallback resumes the continuation; when the SDK is not
        // initialized, the callback runs at once with null, giving the pair ("", "").
        return suspendCoroutine { cont ->
            val installCallback: InstallCallback = InstallDataCallback(cont)
            if (OpenInstallSdk.isInitialized()) {
                val manager = OpenInstallSdk.manager
                OpenInstallLog.log("getInstallData")
                val handler = manager.handler
                // The request is posted to the manager's Handler, so the answer arrives later
                // through installCallback rather than on this call stack.
                val message = Message.obtain()
                message.what = 3
                message.obj = OpenInstallMessage(false, 10, installCallback)
                handler.sendMessage(message)
            } else {
                installCallback.onInstall(null)
            }
        }
    }

    private class InstallDataCallback(
        private val cont: Continuation<Pair<String, String>>
    ) : InstallCallback() {

        override fun onInstall(appData: AppData?) {
            // Missing data maps to empty strings: a null AppData, or a null channel or data field,
            // yields "" in that slot rather than null.
            cont.resume(Pair(appData?.channel ?: "", appData?.data ?: ""))
        }

    }

    override suspend fun initSdk(application: Application) {
        val openInstallApiImpl = CoroutineFlowUtils()
        initInner(application, openInstallApiImpl)
    }

    private fun initInner(
        application: Application,
        utils: CoroutineFlowUtils,
    ) {
        // Throws IllegalArgumentException when the com.openinstall.APP_KEY meta-data is absent or
        // empty, before any SDK state is touched.
        val metaAppKey = ManifestMetaData.getValue(application, "com.openinstall.APP_KEY")
        val appKey = if (metaAppKey != null) {
            try {
                metaAppKey.toString()
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
        if (TextUtils.isEmpty(appKey)) {
            // 获取appKey失败
            throw IllegalArgumentException("请在AndroidManifest.xml中配置OpenInstall提供的AppKey")
        }
        if (application == null) {
            throw IllegalArgumentException("context不能为空")
        }
        val reference = if ((application as Any) is Activity) {
            WeakReference(application as Any as Activity)
        } else {
            null
        }
        val appContext = application.applicationContext
        if (TextUtils.isEmpty(appKey)) {
            throw IllegalArgumentException("请前往OpenInstall控制台的 “Android集成” -> “Android应用配置” 中获取AppKey")
        }
        OpenInstallLog.log("SDK Version : 2.6.2")
        // The encryption flag is resolved only once. String.toBoolean gives true only for "true"
        // in any letter case, so meta-data "false" or "yes" yields false, while missing meta-data
        // yields true.
        if (OpenInstallSdk.encryptEnabled == null) {
            val enc = ManifestMetaData.getValue(appContext, "com.openinstall.ENCRYPT")
            val encrypt = if (enc != null) {
                try {
                    enc.toString().toBoolean()
                } catch (e: Exception) {
                    true
                }
            } else {
                true
            }
            OpenInstallSdk.encryptEnabled = encrypt
        }
        // Double-checked locking keeps a single OpenInstallManager and runs its init at most once;
        // after that, sdkInitialized turns later calls into no-ops.
        synchronized(OpenInstallSdk::class.java) {
            if (!OpenInstallSdk.sdkInitialized) {
                if (OpenInstallSdk.manager == null) {
                    //防止重复创建
                    if (OpenInstallManager.instance == null) {
                        synchronized(OpenInstallManager::class.java) {
                            if (OpenInstallManager.instance == null) {
                                OpenInstallManager.instance = OpenInstallManager(
                                    appContext, appKey, utils
                                )
                            }
                        }
                    }
                    OpenInstallSdk.manager = OpenInstallManager.instance
                    OpenInstallSdk.manager.init(OpenInstallSdk.encryptEnabled, reference)
                }
                OpenInstallSdk.sdkInitialized = true
            }
        }
    }

    override suspend fun reportRegisterInfo() {
        try {
            // Failures of the register report are swallowed so they cannot break the caller's
            // flow.
            OpenInstallSdk.reportRegister()
        } catch (e: Exception) {
            // 忽略上报异常
        }
    }

}
