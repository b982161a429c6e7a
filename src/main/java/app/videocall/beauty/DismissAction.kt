package app.videocall.beauty

import android.content.Context
import com.xiaojinzi.support.ktx.q_2

class DismissAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        q_2.c(context)
    }
}
