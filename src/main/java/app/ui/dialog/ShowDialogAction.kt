/*
 * Click action that calls getFreeCoin on the use case, passing the stored context.
 */
package app.ui.dialog

import android.content.Context

class ShowDialogAction(
    private val useCase: ConfirmDialogUseCaseImpl,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        useCase.getFreeCoin(context = context)
    }
}
