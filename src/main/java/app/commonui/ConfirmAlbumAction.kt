package app.commonui

import androidx.compose.runtime.MutableState

class ConfirmAlbumAction(
    private val viewModel: PhotoListViewModel,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    /**
     * Closes the tip dialog first, then deletes the selected photos.
     */
    override fun invoke() {
        visibleState.value = false
        viewModel.deleteSelected()
    }
}
