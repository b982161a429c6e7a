/*
 * Click handler that passes the view model's toast event to h0_2.x and does nothing else.
 */
package app.common.usecase2

import app.ui.login.LoginViewModelDelegate
import com.xiaojinzi.support.ktx.h0_2

class ToastOnClick(
    private val viewModel: LoginViewModelDelegate
) : () -> Unit {
    override fun invoke() {
        h0_2.x(viewModel.toastEvent())
    }
}
