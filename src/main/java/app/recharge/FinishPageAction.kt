package app.recharge

import android.content.Context
import com.xiaojinzi.support.ktx.tryFinishActivity

class FinishPageAction(
    private val context: Context
) : Function0<Unit> {

    /**
     * Finishes the activity behind the context.
     */
    override fun invoke() {
        context.tryFinishActivity()
    }
}
