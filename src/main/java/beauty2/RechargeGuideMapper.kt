/*
 * Gates the recharge guide flag on the display mode: None always yields false, and CallGuide
 * passes showRechargeGuide through.
 */
package beauty2

import videocall.ui.VideoCallViewModel.DisplayMode

class RechargeGuideMapper {
    fun map(showRechargeGuide: Boolean, guideState: DisplayMode): Boolean {
        return when (guideState) {
            DisplayMode.None -> false
            DisplayMode.CallGuide -> showRechargeGuide
        }
    }
}
