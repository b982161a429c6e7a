/*
 * Passes the received Context to tryFinishActivity each time the effect runs.
 */
package app.ui.common

import android.content.Context
import com.xiaojinzi.support.ktx.tryFinishActivity

/**
 * 事件到达时对传入的 Context 执行处理
 */
suspend fun ContextEffect(context: Context) {
    tryFinishActivity(context)
}
