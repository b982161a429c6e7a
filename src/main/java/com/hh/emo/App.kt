/*
 * Runs app start-up setup only in the process whose name equals the package name. Other processes
 * return right after the logging calls. In that process, onCreate registers lifecycle callbacks
 * and starts the component router. It then configures the report SDK and starts it only if
 * reporting is enabled. Next it registers named SDK init tasks with AppInitializer. Finally, a
 * main-thread coroutine waits for privacy consent before calling initSdk.
 */
package com.hh.emo

import action.AppUpdateViewModel
import action.CallActions
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.compose.ui.platform.v_2
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.Config
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.p_2
import com.xiaojinzi.support.ktx.w_2
import app.service.OpenInstallService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import report.ReportConfig
import report.ReportSdk
import app.platform.spi.AnalyticsService
import app.platform.spi.SdkInitService
import app.platform.spi.ThirdPartyInitService
import app.service2.AppCacheService
import app.service2.AppEnvConfig
import app.service2.AppInitializer
import app.util2.EnabledFlag
import app.util2.getCurrentProcessName

class App : Application() {

    private val tag = "EmpApp"

    /**
     * attachBaseContext runs before onCreate, so these values are set before any onCreate code
     * reads them, including EnabledFlag.isEnabled() in the report config.
     */
    override fun attachBaseContext(baseContext: Context) {
        super.attachBaseContext(baseContext)
        v_2.a = this
        v_2.b = false
        EnabledFlag.enabledState.value = false
    }

    override fun onCreate() {
        super.onCreate()

        // This runs before the main-process check, so the listener is added in every process.
        CallActions.registry.listeners.add(AppUpdateViewModel())
        w_2.a("ProcessId = ${Process.myPid()}", tag)
        val packageName = n_2.c().packageName
        val processName = getCurrentProcessName()
        w_2.a("packageName = $packageName", tag)
        w_2.a("processName = $processName", tag)
        // 是否是主进程
        val isMainProcess = processName == packageName
        // For example, package "com.hh.emo" with process "com.hh.emo:remote" is not equal, so
        // onCreate returns here and none of the setup below runs.
        if (!isMainProcess) {
            w_2.a("不是主进程, 不给初始化", tag)
            return
        }
        registerActivityLifecycleCallbacks(p_2())
        val config = Config.Builder(this)
            .initRouterAsync(true) // 开启低耗时的异步初始化路由表
            .errorCheck(true) // 设置是否在错误的配置的情况下闪退
            .optimizeInit(true)
            .autoRegisterModule(true)
            .build() //构建
        // The router is initialized before any ServiceManager lookup below.
        Component.init(false, config)

        ReportSdk.setReportConfig(
            ReportConfig.Builder()
                .enabled(EnabledFlag.isEnabled())
                .name("一陌")
                .addContentType("application/x-www-form-urlencoded")
                .build()
        )
        // The user agent joins the configured name with the OS release, brand and model, giving
        // for example "name: android_13_brand_model".
        ReportSdk.setUserAgent("${ReportSdk.config().name}: android_${Build.VERSION.RELEASE}_${Build.BRAND}_${Build.MODEL}")
        if (ReportSdk.config().enabled) {
            // ReportSdk is used as the thread's Runnable. It is started only when the built config
            // has enabled set to true.
            Thread(ReportSdk).apply {
                start()
            }
            ReportSdk.report()
        }

        // requiredGet is used for the initializer itself. Inside each task, ServiceManager.get
        // with ?.apply skips that task's body when the service is absent, rather than throwing.
        ServiceManager.requiredGet(AppInitializer::class.java)
            .addInitTask("bugly") {
                ServiceManager.get(AnalyticsService::class.java)?.apply {
                    init("YOUR_BUGLY_APP_ID", false)
                    setChannel(ServiceManager.requiredGet(AppEnvConfig::class.java).channel)
                }

                ServiceManager.get(AnalyticsService::class.java)?.apply {
                    init("YOUR_BUGLY_APP_ID", false)
                }
            }
            .addInitTask("openInstall") {
                ServiceManager.get(OpenInstallService::class.java)?.apply {
                    initSdk(n_2.c())
                }
            }
            .addInitTask("txOss") {
                ServiceManager.get(ThirdPartyInitService::class.java)?.apply {
                    init("ap-shanghai", "YOUR_COS_BUCKET")
                }
            }
            .addInitTask("TxSdk") {
                ServiceManager.get(SdkInitService::class.java)?.apply {
                    init("YOUR_WECHAT_APP_ID")
                }
            }

        // filter plus first suspends until the consent flow emits true. If it never does, initSdk
        // is never called.
        GlobalScope.launch(Dispatchers.Main) {
            // 等待用户同意隐私协议后再初始化 SDK
            ServiceManager.requiredGet(AppCacheService::class.java)
                .isAgreedPrivacyAgreementObservableDto
                .filter { it }
                .first()

            ServiceManager.requiredGet(AppInitializer::class.java).initSdk(n_2.c())
        }

        GlobalScope.launch {
        }
    }
}
