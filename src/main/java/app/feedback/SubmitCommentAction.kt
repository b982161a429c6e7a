/*
 * Text-change callback: each new string goes to the delegate's onContentChange along with the
 * captured context.
 */
package app.feedback

import android.content.Context

class SubmitCommentAction(private val viewModel: ReportViewModel, private val context: Context) : (String) -> Unit {
    override fun invoke(s: String) {
        viewModel.delegate.onContentChange(context, s)
    }
}
