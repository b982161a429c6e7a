/*
 * Forwards plain action mode callbacks to an AuditionPresenter; creation always returns true, and
 * destruction only runs the presenter's optional destroy callback, if set.
 */
package app.actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import textaction.AuditionPresenter

/**
 * android.view.ActionMode.Callback 的适配器
 */
class ActionModeCallbackAdapter(
    private val callback: AuditionPresenter,
) : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        callback.onCreateActionMode(mode, menu)
        return true
    }

    /**
     * The presenter's own results decide whether the menu was updated and whether a click was
     * handled.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean =
        callback.onPrepareActionMode(mode, menu)

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean =
        callback.onActionItemClicked(mode, item)

    override fun onDestroyActionMode(mode: ActionMode) {
        callback.onDestroyCallback?.invoke()
    }

}
