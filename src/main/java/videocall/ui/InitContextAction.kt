package videocall.ui

import android.content.Context

/**
 * Action forwarding the context to the state holder's report view
 */
class InitContextAction(
    private val owner: VideoCallViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Despite the name, this calls toReportView, not initialize.
        owner.stateHolder.toReportView(context)
    }
}
