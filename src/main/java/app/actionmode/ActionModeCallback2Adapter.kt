/*
 * Forwards floating action mode callbacks to an AuditionPresenter, and also reports the
 * presenter's content rectangle so the system can position the floating toolbar.
 */
package app.actionmode

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import textaction.AuditionPresenter

/**
 * android.view.ActionMode.Callback2 的适配器
 */
class ActionModeCallback2Adapter(
    private val callback: AuditionPresenter,
) : ActionMode.Callback2() {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        callback.onCreateActionMode(mode, menu)
        // Creation always reports success, whatever the presenter does.
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean =
        callback.onPrepareActionMode(mode, menu)

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean =
        callback.onActionItemClicked(mode, item)

    override fun onDestroyActionMode(mode: ActionMode) {
        // Destruction only runs the presenter's optional destroy callback.
        callback.onDestroyCallback?.invoke()
    }

    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect?) {
        val contentRect = callback.contentRect
        // Float edges are truncated by toInt, e.g. a left of 10.9 becomes 10; a null outRect is
        // left untouched.
        outRect?.set(
            contentRect.left.toInt(),
            contentRect.top.toInt(),
            contentRect.right.toInt(),
            contentRect.bottom.toInt()
        )
    }

}
