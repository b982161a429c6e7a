package jallalix.ui

import android.content.Context
import com.xiaojinzi.support.ktx.q_2

class ShowToastAction(private val context: Context) : () -> Unit {
    /**
     * Being a function type lets an instance be passed directly as onClick.
     */
    override fun invoke() {
        q_2.c(context)
    }
}
