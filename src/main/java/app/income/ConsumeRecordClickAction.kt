/*
 * Invoking this callback opens the user/consumeRecord route using the held context.
 */
package app.income

import android.content.Context
import route.openRoute

class ConsumeRecordClickAction(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        context.openRoute("user/consumeRecord")
    }

}
