package app.income

import android.content.Context
import app.router.navigateTo

class ConsumeRecordAction(
    private val context: Context
) : () -> Unit {

    /**
     * Uses the same route as ConsumeRecordClickAction; a change to one leaves the other unchanged.
     */
    override fun invoke() {
        navigateTo(
            context,
            "user/consumeRecord"
        )
    }

}
