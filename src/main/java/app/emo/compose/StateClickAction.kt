/*
 * Turns a state callback into a no-argument function that passes the bound state.
 */
package app.emo.compose

import com.hh.emo.base.view.compose.EmoStateVo

class StateClickAction(
    val onClick: (state: EmoStateVo) -> Unit,
    val state: EmoStateVo,
) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke(state)
    }

}
