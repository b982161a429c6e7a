/*
 * Wraps a Context as a no-argument callback that, each time it is invoked, hands it to
 * tryFinishActivity.
 */
package app.notification.ui

import android.content.Context
import com.xiaojinzi.support.ktx.q_2
import com.xiaojinzi.support.ktx.tryFinishActivity

/**
 * 被调用时把持有的 Context 交给 q_2.c 处理。
 */
class ContextActionRunner(private val context: Context) : () -> Unit {
    override fun invoke() {
        tryFinishActivity(context)
    }
}
