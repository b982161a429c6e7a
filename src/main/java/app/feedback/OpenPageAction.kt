/*
 * Submits through the view model's delegate directly with the captured context, skipping
 * ReportViewModel.submit.
 */
package app.feedback

import android.content.Context

class OpenPageAction(private val viewModel: ReportViewModel, private val context: Context) : () -> Unit {
    override fun invoke() {
        viewModel.delegate.submit(context)
    }
}
