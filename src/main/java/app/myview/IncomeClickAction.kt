package app.myview

import android.content.Context
import route.openRoute

/**
 * Click handler that opens the "user/income" page through openRoute.
 */
internal class IncomeClickAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.openRoute("user/income")
    }
}
