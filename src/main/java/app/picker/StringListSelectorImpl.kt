/*
 * Implements the list-selection ability: the option texts start as an empty list, and finishing
 * optionally hands the chosen value back to the calling screen under the "data" extra with
 * RESULT_OK, then closes the screen.
 */
package app.picker

import android.app.Activity
import android.content.Intent
import android.content.Context
import app.mvvm.BaseUseCase
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.q_2
import com.xiaojinzi.support.ktx.tryFinishActivity

class StringListSelectorImpl : BaseUseCase(), StringListSelector {

    override val stringItems: b0_2<List<StringItemDto>> =
        h0_2.a(emptyList(), false)

    /**
     * 结束界面, 并且设置返回值
     */
    override fun finishWithResult(context: Context, result: Int?) {
        // A null result means nothing is set on the activity, but the screen is still finished
        // below.
        if (result != null) {
            q_2.a(context)?.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("data", result)
                },
            )
        }
        // This runs whether or not a result was set, so cancelling and choosing both close the
        // screen.
        tryFinishActivity(context)
    }

}
