/*
 * Declares a single callback that receives the scroll state on each event.
 */
package app.callback

import scroll.ScrollState

interface EventListener {

    fun onEvent(state: ScrollState)
}
