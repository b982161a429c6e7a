package app.ui.dialog

import android.content.Context
import com.xiaojinzi.support.ktx.tryFinishActivity

/**
 * Closes the host screen through context.tryFinishActivity.
 */
class FinishAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.tryFinishActivity()
    }
}
