/*
 * Closes the page by passing the context to tryFinishActivity on a finish event.
 */
package app.ui.dialog

import android.content.Context

import com.xiaojinzi.support.ktx.tryFinishActivity

fun ContextSideEffect(context: Context) {
    tryFinishActivity(context)
}
