package com.hh.emo.base.service

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.service2.AppApi
import app.service2.AppEnvConfig
import app.service2.AppUpdateService
import app.service2.AppUpdateState
import c0.c1_2
import app.codec.CodecUtils
import com.hh.emo.lib.res.main.AppUpdateResDto
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.download.bean.DownloadProgressTask
import com.xiaojinzi.support.download.bean.DownloadTask
import com.xiaojinzi.support.ktx.e0_2
import com.xiaojinzi.support.ktx.f0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.r_2
import app.service.AppVersionProvider
import jo.g_2
import jq.p0_2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import java.io.File
import java.security.MessageDigest

/**
 * app 更新实现
 */
@ServiceAnno(AppUpdateService::class)
class AppUpdateServiceImpl : AppUpdateService {

    val appUpdateStateEventObservableDto: MutableSharedFlow<AppUpdateState> =
        e0_2.a()

    override val appUpdateStateObservableDto: f0_2<AppUpdateState> =
        h0_2.s(appUpdateStateEventObservableDto, AppUpdateState.Normal, GlobalScope)

    // AppDownloadTag 对应的下载进度
    override val downloadProgressObservableDto: Flow<DownloadProgressTask> = c1_2.G(
        g_2.b.a.a.filter { it.task.tag == "AppDownloadTag" }.sample(100L),
        p0_2.b
    )

    /**
     * Returns null when no build has a higher versionCode than the installed app, or when none
     * matches the current channel or "official_web". A current-channel match wins, and the first
     * match in server order is taken. Example: installed version 10, list [9 official_web, 12
     * store_a, 11 official_web]; on channel store_a the result is 12; on channel store_b it is 11.
     */
    override suspend fun getNewVersionInfo(): AppUpdateResDto? {
        val appService = ServiceManager.requiredGet<AppApi>()
        val appUpdateInfo: List<AppUpdateResDto> = appService
            .getAppUpdateInfo()
            .filter {
                it.versionCode > ServiceManager.requiredGet<AppVersionProvider>().appVersionCode
            }
        val newVersionInfo: AppUpdateResDto? = appUpdateInfo.firstOrNull {
            it.channel == ServiceManager.requiredGet<AppEnvConfig>().channel
        } ?: appUpdateInfo.firstOrNull {
            // 如果没有匹配当前渠道的版本,直接使用网站提供的版本
            it.channel == "official_web"
        }
        return newVersionInfo
    }

    fun isDownloading(): Boolean {
        return g_2.b.a.d.containsKey("AppDownloadTag")
    }

    /**
     * Runs in GlobalScope, so the work is not tied to the caller's lifecycle; any exception after
     * hashing becomes a Failed state instead of propagating.
     */
    override fun toDownloadNewOrInstall(url: String) {
        GlobalScope.launch(r_2()) {
            try {
                // The hex MD5 of the URL bytes is the file name, so the same URL always maps to
                // the same cached APK and a different URL to a different one.
                val name: String? = try {
                    (MessageDigest.getInstance("MD5")).run {
                        update(url.toByteArray())
                        val digest = digest()
                        CodecUtils.toHexString(input = digest)
                    }
                } catch (e: Exception) {
                    null
                }
                // If hashing failed, the launch ends quietly without emitting any state.
                if (name == null) return@launch
                val targetFile =
                    File(n_2.c().cacheDir, "${name}.apk")
                // Only existence is checked: an existing file is installed as is and no state is
                // emitted.
                if (targetFile.exists()) {
                    // 本地存在,直接安装此文件
                    toInstall(targetFile)
                    return@launch
                }
                // Downloading is emitted before the download is set up, so observers see it even
                // if setup then fails.
                appUpdateStateEventObservableDto.emit(AppUpdateState.Downloading)
                g_2.b.a.a("AppDownloadTag")
                targetFile.delete()
                j0_2.b {
                    val task = g_2.b.a(
                        DownloadTask("AppDownloadTag", url, targetFile)
                    )

                    pq.a_2.a(task)
                }
                // Reached only when the block above returns without throwing; an exception jumps
                // straight to Failed and skips the install.
                appUpdateStateEventObservableDto.emit(AppUpdateState.Completed)
                toInstall(targetFile)
            } catch (e: Exception) {
                appUpdateStateEventObservableDto.emit(AppUpdateState.Failed)
            }
        }
    }


    /**
     * When the activity lookup yields null, no installer is opened and nothing is reported back.
     */
    fun toInstall(targetFile: File) {
        com.xiaojinzi.support.ktx.o.a.b()?.let { activity ->
            // 打开APK安装界面
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // 默认新建或复用任务栈
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val contentUri: Uri = FileProvider.getUriForFile(
                        n_2.c(),
                        "${n_2.c().packageName}.fileProvider",
                        targetFile
                    )
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    setDataAndType(
                        contentUri,
                        "application/vnd.android.package-archive"
                    )
                } else {
                    setDataAndType(
                        Uri.fromFile(targetFile),
                        "application/vnd.android.package-archive"
                    )
                }
            }
            // FLAG_ACTIVITY_NEW_TASK is set above, so the installer starts in a new or reused
            // task.
            activity.startActivity(intent)
        }
    }

}
