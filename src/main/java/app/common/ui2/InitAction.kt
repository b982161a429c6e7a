/*
 * No-argument action that, when invoked, submits the report view model with the captured context.
 */
package app.common.ui2

import android.content.Context

class InitAction(
    private val viewModel: ReportViewModel,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        viewModel.submit(context)
    }
}
