package app.auth

import android.content.Context
import com.xiaojinzi.support.ktx.q_2

/**
 * Each finish event triggers one call; the event's value is not used.
 */
suspend fun ToastCoroutine(context: Context) {
    q_2.c(context)
}
