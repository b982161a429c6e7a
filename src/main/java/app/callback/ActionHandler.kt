/*
 * Declares lifecycle-style callbacks: start, bind to a holder, stop, resize, and per-item update.
 */
package app.callback

import items.EmptyParam
import items.ItemData
import items.ViewHolder

interface ActionHandler {

    fun onStart()

    fun onBind(holder: ViewHolder)

    fun onStop()

    fun onResize(width: Int, height: Int)

    fun onUpdate(item: ItemData, param: EmptyParam)
}
