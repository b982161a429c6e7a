/*
 * When invoked, applies the toggle extension to the view model's agreed state flow.
 */
package app.login.ui

import com.xiaojinzi.support.ktx.toggle

class ShowPolicyDialogAction(
    private val viewModel: CombineLoginViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.agreedStateFlow().toggle()
    }
}
