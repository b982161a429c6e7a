package app.permission2

import android.content.Context
import com.xiaojinzi.support.ktx.q_2

/**
 * Lets finishing be passed wherever a () -> Unit is expected.
 */
class FinishActivityAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        q_2.c(context)
    }
}
