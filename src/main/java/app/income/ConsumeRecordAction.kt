/*
 * Callback that, when invoked, opens the user/consumeRecord route from the held context.
 */
package app.income

import android.content.Context
import route.openRoute

class ConsumeRecordAction(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        context.openRoute("user/consumeRecord")
    }

}
