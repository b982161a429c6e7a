/*
 * Tries to finish the activity behind the held context each time it is invoked.
 */
package app.dialog.host

import android.content.Context
import com.xiaojinzi.support.ktx.tryFinishActivity

class CancelConfirmAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        tryFinishActivity(context)
    }
}
