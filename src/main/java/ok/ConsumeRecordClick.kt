/*
 * Click handler that opens the consume-record route through the held context.
 */
package ok

import android.content.Context
import route.openRoute

internal class ConsumeRecordClick(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        context.openRoute("user/consumeRecord")
    }
}
