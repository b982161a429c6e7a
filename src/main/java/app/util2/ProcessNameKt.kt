/*
 * Gets the current process name from Application.getProcessName on API 28 and up, and otherwise by
 * matching its own pid against the running app processes. No match, a missing service or any
 * exception gives null.
 */
package app.util2

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * 获取当前进程的名称
 * 如果获取失败返回空
 */
fun Context.getCurrentProcessName(): String? = try {
    // 如果SDK版本大于等于28，直接获取进程名称
    if (Build.VERSION.SDK_INT >= 28) {
        Application.getProcessName()
    } else {
        // 获取自身的pid
        val pid = Process.myPid()
        // 使用活动管理器获取当前进程
        val mActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // 从活动管理器中获取运行的进程，找到pid和当前进程一致的名称
        mActivityManager?.runningAppProcesses?.firstOrNull {
            it.pid == pid
        }?.processName
    }
} catch (e: Exception) {
    null
}
