package app.chat2

import android.content.Context

class ShowToastAction constructor(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        // Makes the same call on context as the finish-event collector.
        com.xiaojinzi.support.ktx.q_2.c(context)
    }

}
