/*
 * Wraps a Context in a no-argument action that calls tryFinishActivity on it.
 */
package app.ui.screen

import android.content.Context
import com.xiaojinzi.support.ktx.tryFinishActivity

private class ContextInvokeAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        tryFinishActivity(context)
    }
}
