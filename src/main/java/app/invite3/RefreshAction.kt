/*
 * Invoking this asks a PagingStateUseCase owner to run retryInit; other owners are ignored.
 */
package app.invite3

import androidx.lifecycle.ViewModel
import usecase.CommonDialogUseCase

class RefreshAction(private val owner: ViewModel) : () -> Unit {

    override fun invoke() {
        owner.let {
            if (it is usecase.PagingStateUseCase) {
                it.retryInit()
            }
        }
    }
}
