/*
 * Only calls tryFinishActivity on the context; no toast is shown here.
 */
package app.auth

import android.content.Context
import com.xiaojinzi.support.ktx.tryFinishActivity

suspend fun ToastCoroutine(context: Context) {
    tryFinishActivity(context)
}
