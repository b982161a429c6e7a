package app.ui.compose

import android.content.Context

class ToastEffect(private val context: Context) {
    /**
     * The Unit argument is ignored; only the stored context is used.
     */
    suspend fun invoke(it: Unit) {
        com.xiaojinzi.support.ktx.q_2.c(context)
    }
}
