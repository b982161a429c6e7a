package app.myview

import android.content.Context

/**
 * Click handler that opens the "user/income" page through loadPage.
 */
private class IncomeClickAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        loadPage(
            context,
            "user/income"
        )
    }
}
