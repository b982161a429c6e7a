// Stand-ins for a list library's item types (items.ViewHolder, ItemData, EmptyParam) that the
// app's app.callback.ActionHandler names; no registry source is known for them.
package items

import android.view.View

/** The view an item is bound to. */
class ViewHolder(val view: View)

/** One item: its id and data. */
class ItemData(val id: String, val data: Any?)

/** An update that carries no parameters. */
object EmptyParam
