/*
 * Implements AnalyticsService on top of Bugly's CrashReport and registers it through ServiceAnno;
 * each method forwards to one CrashReport call, passing AppInstance.app where Bugly needs the
 * application.
 */
package com.xiaojinzi.module.common.bugly.spi

import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.support.ktx.AppInstance

import app.platform.spi.AnalyticsService

@ServiceAnno(AnalyticsService::class)
class BuglySpiImpl : AnalyticsService {

    override suspend fun init(appId: String, debug: Boolean) {
        CrashReport.initCrashReport(AppInstance.app, appId, debug)
    }

    suspend fun testJavaCrash() {
        CrashReport.testJavaCrash()
    }

    override fun postCatchException(e: Throwable) {
        CrashReport.postCatchedException(e)
    }
    override fun setChannel(channel: String) {
        CrashReport.setAppChannel(AppInstance.app, channel)
    }
    /**
     * The parameter named channel is handed to Bugly as the user id, not as a channel.
     */
    override fun setUserId(channel: String) {
        CrashReport.setUserId(AppInstance.app, channel)
    }
}
