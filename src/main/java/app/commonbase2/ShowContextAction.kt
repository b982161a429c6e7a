/*
 * Click action that opens the delegate's cover picker using the captured context.
 */
package app.commonbase2

import android.content.Context

class ShowContextAction(
    private val delegate: UserProfileDelegate,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        delegate.showCoverPicker(context)
    }
}
