/*
 * Action that closes the host screen through context.tryFinishActivity when invoked.
 */
package app.ui.dialog

import android.content.Context
import com.xiaojinzi.support.ktx.tryFinishActivity

class DismissAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.tryFinishActivity()
    }
}
