/*
 * When invoked, calls submit on the delegate and passes it the stored context.
 */
package app.ui

import android.content.Context

class OnOnlineServiceAction(
    val viewModel: ChatViewModelDelegate,
    val context: Context,
) : () -> Unit {
    override fun invoke() {

        viewModel.submit(context)

    }
}
