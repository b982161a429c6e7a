package app.withdrawal2

import android.content.Context
import androidx.compose.ui.platform.SoftwareKeyboardController

class OpenPageAction(
    private val onDismiss: SoftwareKeyboardController?,
    private val viewModel: WithdrawalViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // Hides the keyboard first when a controller exists. A null controller is skipped, and the
        // withdrawal is still prepared.
        onDismiss?.hide()
        viewModel.submitPrepare(context)
    }
}
