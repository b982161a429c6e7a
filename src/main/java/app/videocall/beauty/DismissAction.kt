/*
 * A callable action that tries to finish the activity behind the stored context.
 */
package app.videocall.beauty

import android.content.Context
import com.xiaojinzi.support.ktx.tryFinishActivity

class DismissAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        tryFinishActivity(context)
    }
}
