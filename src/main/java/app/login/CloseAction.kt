/*
 * A no-argument callback that passes its stored context to tryFinishActivity each time it is
 * invoked.
 */
package app.login

import android.content.Context
import com.xiaojinzi.support.ktx.q_2
import com.xiaojinzi.support.ktx.tryFinishActivity

internal class CloseAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        tryFinishActivity(context)
    }
}
