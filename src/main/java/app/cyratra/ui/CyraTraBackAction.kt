/*
 * Click handler on the sound switch in CyraTraBody; it hands the view model's sound-enabled
 * observable to h0_2.x.
 */
package app.cyratra.ui

import com.xiaojinzi.support.ktx.h0_2

class CyraTraBackAction(
    private val viewModel: CyraTraListViewModel,
) : () -> Unit {
    override fun invoke() {
        h0_2.x(
            viewModel.soundEnableObservable,
        )
    }
}
