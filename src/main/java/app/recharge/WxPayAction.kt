/*
 * Invoking hands the stored context and the WxPay method to the delegate's submit.
 */
package app.recharge

import android.content.Context
import com.hh.emo.lib.res.pay.PayMethodEnumDto

class WxPayAction(
    private val viewModel: CommonUseCaseDelegate,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        viewModel.submit(context, PayMethodEnumDto.WxPay)
    }
}
