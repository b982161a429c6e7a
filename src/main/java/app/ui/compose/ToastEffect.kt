/*
 * Ignores its Unit argument and calls tryFinishActivity with the held context.
 */
package app.ui.compose

import android.content.Context
import com.xiaojinzi.support.ktx.tryFinishActivity

class ToastEffect(private val context: Context) {
    suspend fun invoke(it: Unit) {
        tryFinishActivity(context)
    }
}
