/*
 * Invoking it only tries to finish the activity tied to the context.
 */
package app.privacy

import android.content.Context
import com.xiaojinzi.support.ktx.tryFinishActivity

class RefreshAction(private val context: Context): () -> Unit {
    override fun invoke() {
        tryFinishActivity(context)
    }
}
