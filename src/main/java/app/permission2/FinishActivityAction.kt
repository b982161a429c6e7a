/*
 * Callable action that calls tryFinishActivity with the stored context when invoked.
 */
package app.permission2

import android.content.Context
import com.xiaojinzi.support.ktx.tryFinishActivity

class FinishActivityAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        tryFinishActivity(context)
    }
}
