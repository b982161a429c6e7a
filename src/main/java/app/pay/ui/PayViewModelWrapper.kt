package app.pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.mvvm.BaseViewModel
import com.hh.emo.lib.res.pay.PayMethodEnumDto
import com.xiaojinzi.support.ktx.q_2

/**
 * The view model of the pay-way sheet (user/payWaySelect): the chosen way goes back to the page
 * that asked, as the result's "data" extra (what Recharge1UseCaseImpl reads).
 */
class PayViewModelWrapper : BaseViewModel() {

    fun select(context: Context, payMethod: PayMethodEnumDto) {
        val activity = q_2.a(context) ?: return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("data", payMethod))
        activity.finish()
    }

}
