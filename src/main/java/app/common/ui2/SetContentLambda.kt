/*
 * String callback that writes each received text into the view model's reportContent state.
 */
package app.common.ui2

class SetContentLambda(
    private val viewModel: ReportViewModel
) : (String) -> Unit {

    override fun invoke(content: String) {
        viewModel.reportContent.value = content
    }
}
