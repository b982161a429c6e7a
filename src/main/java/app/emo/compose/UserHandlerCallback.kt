/*
 * Callback with no arguments that opens the more menu for the state's userId, not its id; with a
 * null handler it does nothing.
 */
package app.emo.compose

import android.content.Context
import com.hh.emo.base.view.compose.EmoStateVo
import login.usecase.UserActionHandler

class UserHandlerCallback(
    private val handler: UserActionHandler?,
    private val context: Context,
    private val emoState: EmoStateVo
) : () -> Unit {
    override fun invoke() {
        handler?.showMoreMenu(context, emoState.userId)
    }
}
