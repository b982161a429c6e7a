/*
 * Click callback that hands its captured Context to viewModel.showContextMenu when invoked.
 */
package app.chat

import android.content.Context

class ChatContextAction(private val viewModel: ChatViewModel, private val context: Context) : () -> Unit {
    override fun invoke() {
        viewModel.showContextMenu(context)
    }
}
