/*
 * Reports two facts about the running app, both through the context returned by
 * CodeSentState.app(): whether it may draw overlay windows and whether its own process is
 * currently in the foreground.
 */
package com.xiaojinzi.support.ktx

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.provider.Settings

// 检查是否拥有悬浮窗权限
val canDrawOverlays: Boolean
    get() {
        // Below API 23 there is no runtime overlay check to call, so true is returned
        // unconditionally.
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(CodeSentState.app())
        }
        return true
    }

fun isAppInForeground(): Boolean {
    val currentPackageName = CodeSentState.app().packageName
    val activityManager = CodeSentState.app().getSystemService(
        Context.ACTIVITY_SERVICE
    ) as ActivityManager

    val appProcesses = activityManager.runningAppProcesses
    if (appProcesses.isNotEmpty()) {
        for (appProcess in appProcesses) {
            // Only the process whose name equals the package name counts, and only at
            // IMPORTANCE_FOREGROUND; an empty list or no match falls through to false.
            if (appProcess.processName == currentPackageName && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true
            }
        }
    }

    return false
}
