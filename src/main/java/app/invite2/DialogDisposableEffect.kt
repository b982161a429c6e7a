/*
 * Effect factory that ignores its argument and returns a new DialogDisposable for the shared
 * dialog state.
 */
package app.invite2

import android.app.Dialog
import g0.d0_2
import g0.e0_2
import g0.v0_2

class DialogDisposableEffect(
    private val dialogState: v0_2<Dialog?>,
) : (e0_2) -> d0_2 {
    override fun invoke(p1: e0_2): d0_2 {
        return DialogDisposable(
            dialogState = dialogState
        )
    }
}
