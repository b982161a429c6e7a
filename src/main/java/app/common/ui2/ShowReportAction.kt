/*
 * Action that stores the captured report item in the view model's reportItems state, replacing any
 * earlier value.
 */
package app.common.ui2

import com.hh.emo.lib.res.main.ReportItemResDto

class ShowReportAction(
    private val viewModel: ReportViewModel,
    private val report: ReportItemResDto
) : () -> Unit {

    override fun invoke() {
        viewModel.reportItems.value = report
    }
}
