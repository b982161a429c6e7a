package share.ui

import android.content.Context
import com.xiaojinzi.support.ktx.xFinish

internal class ToastAction(
    private val context: Context,
) : () -> Unit {
    /**
     * Only finishes the page behind context; it shows no toast.
     */
    override fun invoke() {
        /* 关闭当前页面 */
        context.xFinish()
    }
}
