/*
 * Action that hides the confirm dialog by clearing its visibility state.
 */
package app.commonui

import androidx.compose.runtime.MutableState

class HideAlbumAction(
    private val visibleState: MutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        visibleState.value = false
    }
}
