package app.ui.dialog

import android.content.Context
import com.xiaojinzi.support.ktx.finish

/**
 * Closes the host screen through context.finish.
 */
class FinishAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.finish()
    }
}
