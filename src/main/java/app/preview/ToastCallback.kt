package app.preview

import android.content.Context
import com.xiaojinzi.support.ktx.ContextUtils

class ToastCallback(
    val context: Context
) : () -> Unit {

    /**
     * Finishes the activity reached through the given context.
     */
    override fun invoke() {
        ContextUtils.finishActivity(context)
    }
}
