/*
 * Ignores the scope and returns a DialogDisposable that dismisses and clears the held dialog.
 */
package app.video

import f.m_2
import g0.d0_2
import g0.e0_2
import g0.v0_2

class DialogEffectLambda(
    val dialogState: v0_2<m_2?>
) : (e0_2) -> d0_2 {
    override fun invoke(scope: e0_2): d0_2 {
        return DialogDisposable(dialogState)
    }
}
