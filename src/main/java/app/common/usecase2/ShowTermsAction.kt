/*
 * Click action that asks the view model to show the terms, always passing true along with the held
 * context.
 */
package app.common.usecase2

import android.content.Context
import app.ui.login.LoginViewModelDelegate
import login.usecase.LoginConstants

class ShowTermsAction(
    private val viewModel: LoginViewModelDelegate,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val defaultValue = LoginConstants.DEFAULT_VALUE
        viewModel.showTerms(context, true)
    }
}
