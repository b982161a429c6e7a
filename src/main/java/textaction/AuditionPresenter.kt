package textaction

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.compose.ui.geometry.Rect

/**
 * The text selection's floating action mode, as the action-mode adapters hand it to the platform:
 * one menu entry per action (title and what it does), the selection's bounds ([contentRect]) and
 * what to do when the mode ends.
 */
class AuditionPresenter(
    val onDestroyCallback: (() -> Unit)? = null,
    var contentRect: Rect = Rect.Zero,
    private val actions: List<Pair<CharSequence, () -> Unit>> = emptyList(),
) {

    /** Puts one entry per action into [menu]. */
    fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        actions.forEachIndexed { index, (title, _) ->
            menu.add(0, index, index, title).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return true
    }

    /** The entries don't change while the mode shows. */
    fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    /** Runs the entry's action and ends the mode. */
    fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        val action = actions.getOrNull(item.itemId)?.second ?: return false
        action()
        mode.finish()
        return true
    }
}
