/*
 * Click callback that calls toAddMedia on the view model with the stored context.
 */
package app.common.ui

import android.content.Context

class OpenPageAction(
    private val viewModel: MediaSelectViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.toAddMedia(context)
    }
}
