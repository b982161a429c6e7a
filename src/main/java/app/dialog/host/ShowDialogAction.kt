/*
 * Asks the owning view model to openRallaLia with the held context when invoked.
 */
package app.dialog.host

import android.content.Context

class ShowDialogAction(
    private val owner: DialogViewModelDelegate,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        owner.openRallaLia(context)
    }
}
