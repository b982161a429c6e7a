/*
 * Callback with no arguments that asks the handler to show the delete menu for the state's id;
 * with a null handler, invoking does nothing.
 */
package app.emo.compose

import android.content.Context
import com.hh.emo.base.view.compose.EmoStateVo
import login.usecase.UserActionHandler

class ItemHandlerCallback(
    private val handler: UserActionHandler?,
    private val context: Context,
    private val emoState: EmoStateVo
) : () -> Unit {
    override fun invoke() {
        handler?.showDeleteMenu(context, emoState.id)
    }
}
