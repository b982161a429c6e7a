/*
 * Turns showing the view model's panel for a stored context into a no-argument callback.
 */
package app.maintab

import android.content.Context

class ContextAction(private val viewModel: MainViewModelDelegate, private val context: Context) : () -> Unit {
    override fun invoke() {
        viewModel.showPanel(context)
    }
}
