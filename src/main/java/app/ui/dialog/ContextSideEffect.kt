package app.ui.dialog

import android.content.Context

import com.xiaojinzi.support.ktx.q_2

/**
 * This runs for every contextEvent emission, but the event value itself is never passed here.
 */
fun ContextSideEffect(context: Context) {
    q_2.c(context)
}
