package app.myview

import android.content.Context
import route.openRoute

/**
 * Click handler that opens the "user/setPrice" page through openRoute.
 */
internal class SetPriceClickAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.openRoute("user/setPrice")
    }
}
