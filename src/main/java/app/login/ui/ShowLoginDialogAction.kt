/*
 * When invoked, calls the view model's quickLogin with the stored context.
 */
package app.login.ui

import android.content.Context

class ShowLoginDialogAction(
    private val viewModel: CombineLoginViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.quickLogin(context)
    }
}
