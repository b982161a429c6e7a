/*
 * When invoked, calls the view model's onAgreementChanged with the stored context and false.
 */
package app.login.ui

import android.content.Context

class ShowPermissionDialogAction(
    private val viewModel: CombineLoginViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.onAgreementChanged(context, false)
    }
}
