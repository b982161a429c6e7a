/*
 * Makes the same call as ShowPermissionDialogAction: onAgreementChanged with the stored context
 * and false.
 */
package app.login.ui

import android.content.Context

class ShowPermissionDialogRetryAction(
    private val viewModel: CombineLoginViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.onAgreementChanged(context, false)
    }
}
