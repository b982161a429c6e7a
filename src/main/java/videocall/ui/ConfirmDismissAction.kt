package videocall.ui

import com.xiaojinzi.support.ktx.FlowUtils

/**
 * Action toggling the menu open state
 */
class ConfirmDismissAction(private val owner: VideoCallViewModel) : () -> Unit {
    override fun invoke() {
        // Acts on the same menu-open value that getMenuOpenState exposes.
        FlowUtils.toggle(owner.getMenuOpenState())
    }
}
