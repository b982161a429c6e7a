/*
 * Tries to finish the activity behind the given context; no toast is shown.
 */
package app.ranking

import android.content.Context
import com.xiaojinzi.support.ktx.tryFinishActivity

suspend fun ToastEffect(context: Context) {
    context.tryFinishActivity()
}
