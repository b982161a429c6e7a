package app.recharge

import android.content.Context
import com.xiaojinzi.support.ktx.tryFinishActivity

class ShowContextToastAction(
    private val context: Context
) : Function0<Unit> {

    /**
     * Finishes the activity behind the context; no toast is shown.
     */
    override fun invoke() {
        context.tryFinishActivity()
    }
}
