/*
 * Callback that tries to finish the activity behind the given context.
 */
package app.preview

import android.content.Context
import com.xiaojinzi.support.ktx.tryFinishActivity

class FinishCallback(
    val context: Context
) : () -> Unit {

    override fun invoke() {
        tryFinishActivity(context)
    }
}
