/*
 * A no-argument callback that passes its stored Context to tryFinishActivity.
 */
package app.common.ui

import android.content.Context
import com.xiaojinzi.support.ktx.q_2
import com.xiaojinzi.support.ktx.tryFinishActivity

class ContextAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        tryFinishActivity(context)
    }
}
