/*
 * A no-argument callback that passes its flag state and true to VideoPage.setVisible.
 */
package app.video

import androidx.compose.runtime.MutableState

class ShowFlagAction(
    private val flagState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        VideoPage.setVisible(flagState, true)
    }
}
