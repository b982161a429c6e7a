/*
 * A no-argument callback that passes its stored context to tryFinishActivity each time it is
 * invoked.
 */
package app.search.ui

import android.content.Context
import com.xiaojinzi.support.ktx.q_2
import com.xiaojinzi.support.ktx.tryFinishActivity

/**
 * Context 回调
 *
 * 调用时以保存的 context 执行 q_2.c。
 */
internal class ContextCallback(private val context: Context) : () -> Unit {
    override fun invoke() {
        tryFinishActivity(context)
    }
}
