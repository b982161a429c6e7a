package app.myview

import android.content.Context

/**
 * Click handler that opens the "user/setPrice" page through loadPage.
 */
private class SetPriceClickAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        loadPage(
            context,
            "user/setPrice"
        )
    }
}
