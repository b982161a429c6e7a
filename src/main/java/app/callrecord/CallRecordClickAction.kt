/*
 * Wraps a nullable call record item as a no-argument click callback that forwards it, with the
 * context, to the presenter.
 */
package app.callrecord

import android.content.Context
import com.hh.emo.lib.res.user.VideoCallRecordItemResDto

class CallRecordClickAction(
    private val dto: VideoCallRecordItemResDto?,
    private val presenter: VideoCallRecordPresenterDelegate,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // A null dto makes the click do nothing.
        dto?.let { presenter.onItemClick(context, dto) }
    }
}
