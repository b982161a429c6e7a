package app.commonui

import androidx.compose.runtime.MutableState

class ConfirmAlbumAction(
    private val viewModel: PhotoListViewModel,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    /**
     * Closes the tip dialog first, then releases the use case.
     */
    override fun invoke() {
        visibleState.value = false
        viewModel.useCase.release()
    }
}
