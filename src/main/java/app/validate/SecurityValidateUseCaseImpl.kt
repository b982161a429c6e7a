/*
 * Confirming launches a coroutine that puts the current check code into an Intent extra under
 * "checkCode", sets it as an OK result, then tries to finish the page.
 */
package app.validate

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.mvvm.BaseUseCase
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.q_2
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.launch

class SecurityValidateUseCaseImpl : BaseUseCase(), SecurityValidateUseCase {

    /**
     * Starts as an empty string, and whatever value it holds when confirm runs is the value sent
     * back.
     */
    override val checkCode: a0_2<String> = h0_2.a("", false)

    override fun onConfirm(context: Context) {
        job.launch(r_2()) {

            // 把校验码作为结果返回给上一个页面
            q_2.a(context)?.let {
                val intent = Intent()
                intent.putExtra("checkCode", checkCode.value)
                it.setResult(Activity.RESULT_OK, intent)
            }

            // Runs even when q_2.a(context) returns null and no result is set, so the page still
            // closes.
            tryFinishActivity(context)

        }
    }

}
