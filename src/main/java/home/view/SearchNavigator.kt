/*
 * Click handler that opens the home/search route from the given context.
 */
package home.view

import android.content.Context
import route.openRoute

class SearchNavigator(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        context.openRoute("home/search")
    }
}
