/*
 * Sets RESULT_OK on the value q_2.a returns for the context, skipped when null, then passes the
 * context to tryFinishActivity.
 */
package app.login

import android.app.Activity
import android.content.Context
import com.xiaojinzi.support.ktx.q_2
import com.xiaojinzi.support.ktx.tryFinishActivity

internal class FinishWithResultAction(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        q_2.a(context)?.setResult(Activity.RESULT_OK)
        tryFinishActivity(context)
    }
}
