/*
 * Tries to finish the activity reached through the stored context and shows nothing itself.
 */
package app.audition

import android.content.Context
import com.xiaojinzi.support.ktx.tryFinishActivity

class ToastContextAction(
    val context: Context
) : Function0<Unit> {
    override fun invoke() {
        tryFinishActivity(context)
    }
}
