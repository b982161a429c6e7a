/*
 * Keeps the process in the foreground. A looping MediaPlayer starts at construction, and onCreate
 * promotes the service with notification id 1. It may also attach an invisible, untouchable
 * overlay, then launches a main-thread coroutine that reposts that notification every second with
 * a fresh elapsed time. onDestroy removes the overlay, cancels the coroutine, then releases the
 * player.
 */
package com.hh.emo.service

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import com.hh.emo.R

import com.xiaojinzi.support.ktx.i0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.w_2

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import app.util2.formatDuration

import x2.l_2

/**
 * EMO 保活用的前台 Service
 */
class EmoForegroundService : Service() {

    /**
     * Lazy because the service's base context is not attached during construction, so
     * getSystemService would fail there; first use is in onCreate.
     */
    private val windowManagerLazy = lazy { getSystemService(Context.WINDOW_SERVICE) as WindowManager }

    private val keepAlivePlayer: MediaPlayer

    /**
     * Runs in the constructor, before onCreate, so playback begins as soon as the instance exists.
     * isLooping keeps it going until onDestroy releases it.
     */
    init {
        keepAlivePlayer = MediaPlayer.create(n_2.c(), R.raw.emo_keep_alive1).apply {
            isLooping = true
        }
        keepAlivePlayer.start()
    }

    private val scope = MainScope()

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Captured at construction, and each notification shows the time elapsed since then. For
     * example, 65000 ms later formatDuration receives 65000.
     */
    private val startTime = System.currentTimeMillis()

    private fun createNotification(): Notification {
        val builder = l_2(application)
        builder.b()
        builder.m.icon = R.drawable.app
        // 文字最长截断为 5120 个字符
        val runningTimeText: CharSequence = "运行时间: ${formatDuration(System.currentTimeMillis() - startTime)}"
        builder.e = if (runningTimeText.length > 5120) runningTimeText.subSequence(0, 5120) else runningTimeText
        val warningText: CharSequence = "请勿杀死 App, 否则接受不到视频电话"
        builder.f = if (warningText.length > 5120) warningText.subSequence(0, 5120) else warningText
        builder.n = true
        builder.h = 1
        val notification = builder.a()
        // FLAG_NO_CLEAR keeps the notification from being removed by the user's clear-all action.
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        return notification
    }

    private val layoutParams = WindowManager.LayoutParams().apply {
        // 设置为竖屏
        screenOrientation = Configuration.ORIENTATION_PORTRAIT
        // 设置悬浮窗的Gravity
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // 设置悬浮窗的宽度为自适应
        width = WindowManager.LayoutParams.WRAP_CONTENT
        // 设置悬浮窗的高度为自适应
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // 设置悬浮窗的类型为系统提示类型
        type = when {
            // TYPE_SYSTEM_ALERT is deprecated from API 26, where overlays must use
            // TYPE_APPLICATION_OVERLAY.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else -> WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        // 设置悬浮窗的格式为半透明
        format = PixelFormat.TRANSLUCENT
        // Neither focusable nor touchable, so all input passes through to whatever lies beneath.
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    }
    private val floatView = TextView(n_2.c()).apply {
        text = "悬浮窗1"
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.GREEN)
        // Alpha 0 makes the view invisible while it stays attached to the window manager.
        alpha = 0.0f
    }

    override fun onCreate() {
        super.onCreate()
        w_2.a.a("onCreate 1", "EmoForegroundService")
        // The loop reposts under the same id 1, so each update replaces this notification instead
        // of adding another.
        startForeground(1, createNotification())

        w_2.a.a("onCreate 2", "EmoForegroundService")
        // The overlay is attached only when i0_2.a() returns true; onDestroy checks parent to know
        // whether it was added.
        if (i0_2.a()) {
            windowManagerLazy.value.addView(floatView, layoutParams)
        }

        // MainScope uses the main dispatcher, so notify runs on the main thread, one second after
        // startForeground.
        scope.launch {
            if (!isActive) {
                return@launch
            }
            delay(1000L)
            while (true) {
                w_2.a.a(
                    "EmoForegroundService is running~~~~~, isRunningInBackground = ${i0_2.b()}",
                    "EmoForegroundService",
                )
                // Rebuilds the whole notification each tick, because the elapsed-time text is
                // computed only inside createNotification.
                application.getSystemService(Context.NOTIFICATION_SERVICE)
                    .let { it as NotificationManager }
                    .notify(
                        1,
                        createNotification(),
                    )
                // delay is also cancellable, so scope.cancel() in onDestroy ends the loop either
                // here or at the next delay.
                if (!isActive) {
                    return@launch
                }
                delay(1000L)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 移除悬浮窗
        if (floatView.parent != null) {
            windowManagerLazy.value.removeView(floatView)
        }
        // Cancel first so no further notify call races with teardown; release then frees the
        // player for good.
        scope.cancel()
        keepAlivePlayer.release()
    }

}
