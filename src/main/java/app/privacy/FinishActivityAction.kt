/*
 * When invoked, sets RESULT_OK on the object q_2.a returns for the context, then tries to finish
 * the activity.
 */
package app.privacy

import android.app.Activity
import android.content.Context
import com.xiaojinzi.support.ktx.q_2
import com.xiaojinzi.support.ktx.tryFinishActivity

class FinishActivityAction(private val context: Context): () -> Unit {

    override fun invoke() {
        // A null result skips setResult, but the finish attempt still runs.
        q_2.a(context)?.setResult(Activity.RESULT_OK)
        tryFinishActivity(context)
    }

}
