/*
 * Hands the given context to tryFinishActivity each time this no-argument callback is invoked.
 */
package app.chat2

import android.content.Context
import com.xiaojinzi.support.ktx.tryFinishActivity

class FinishPageAction constructor(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        tryFinishActivity(context)
    }

}
