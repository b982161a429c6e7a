/*
 * Closes the page that hosts the given context when invoked, as a click handler.
 */
package share.ui

import android.content.Context
import com.xiaojinzi.support.ktx.tryFinishActivity

internal class FinishPageAction(
    private val context: Context,
) : () -> Unit {
    /**
     * Finishes the page behind context.
     */
    override fun invoke() {
        /* 关闭当前页面 */
        context.tryFinishActivity()
    }
}
