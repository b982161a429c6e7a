/*
 * Flow collector that passes its context to tryFinishActivity for each event.
 */
package app.common.ui

import android.content.Context
import com.xiaojinzi.support.ktx.tryFinishActivity

class FinishCollector(
    private val context: Context,
) {
    suspend fun emit(value: Unit) {
        tryFinishActivity(context)
    }
}
