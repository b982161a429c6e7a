/*
 * When invoked, calls the view model's wxLogin with the stored context.
 */
package app.login.ui

import android.content.Context

class RequestPermissionsAction(
    private val viewModel: CombineLoginViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.wxLogin(context)
    }
}
