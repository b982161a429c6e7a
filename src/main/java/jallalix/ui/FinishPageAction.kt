/*
 * Wraps finishing the activity behind the given context as a click callback.
 */
package jallalix.ui

import android.content.Context
import com.xiaojinzi.support.ktx.tryFinishActivity

class FinishPageAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        tryFinishActivity(context)
    }
}
