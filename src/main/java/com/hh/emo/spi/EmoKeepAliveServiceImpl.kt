/*
 * Starts or stops EmoForegroundService according to whether the current user is a streamer and
 * what the ticker reports. The init block combines StreamerFlow over UserService user info with
 * TickerFlow over intervalFlow(5000L). It keeps only changes and collects in GlobalScope. Before
 * each start it makes sure the "Emo1" notification channel exists, which
 * createNotificationChannelIfNotCreate does at most once using the isCreateNotificationChannel
 * flag.
 */
package com.hh.emo.spi

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import app.service2.EmoKeepAliveService
import app.service2.UserService
import com.hh.emo.service.EmoForegroundService
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.app
import com.xiaojinzi.support.ktx.w_2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import util.intervalFlow

@ServiceAnno(EmoKeepAliveService::class, autoInit = true)
class EmoKeepAliveServiceImpl : EmoKeepAliveService {

    // 是否创建了通知渠道
    var isCreateNotificationChannel: Boolean = false

    init {
        // 监听是否是主播事件
        val startForegroundServiceFlow =
            StreamerFlow(ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto)
                .combine(TickerFlow(intervalFlow(5000L))) { isStreamer, isEnabled ->
                    isStreamer && isEnabled
                }
                .distinctUntilChanged()
        startForegroundServiceFlow.onEach {
            // Exceptions are swallowed so that one failed start or stop does not end the
            // collection for all later changes.
            try {
                val emoForegroundServiceIntent =
                    Intent(app, EmoForegroundService::class.java)
                if (it) {
                    w_2.a("开始开启保活服务成功", "EmoKeepAliveService")
                    createNotificationChannelIfNotCreate()
                    // startForegroundService exists only from API 26 (O); older versions use
                    // startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        app.startForegroundService(emoForegroundServiceIntent)
                    } else {
                        app.startService(emoForegroundServiceIntent)
                    }
                    w_2.a("成功开启保活服务成功", "EmoKeepAliveService")
                } else {
                    w_2.a("开始关闭保活服务成功", "EmoKeepAliveService")
                    app.stopService(emoForegroundServiceIntent)
                    w_2.a("成功关闭保活服务", "EmoKeepAliveService")
                }
            } catch (e: Exception) {

            }
        }.launchIn(GlobalScope)
    }

    private fun createNotificationChannelIfNotCreate() {
        if (isCreateNotificationChannel) {
            // 如果已经创建了就直接返回
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "Emo1",
                "一陌",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.description = "一陌交友"
            notificationChannel.setSound(null, null)
            val notificationManager = app
                .getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(notificationChannel)
        }
        // The flag is set on every version, so below O the check also returns early next time.
        isCreateNotificationChannel = true
    }

}
