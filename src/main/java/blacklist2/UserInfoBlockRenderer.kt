/*
 * Calls UserInfoItem again with the captured modifier, user info and flags when it is restarted.
 */
package blacklist2

import androidx.compose.ui.Modifier
import com.hh.emo.lib.res.user.UserInfoResDto

// Restarts UserInfoItem with the captured arguments
private class UserInfoBlockRenderer(
    private val modifier: Modifier,
    private val userInfo: UserInfoResDto,
    private val changedFlags: Int,
    private val extraFlags: Int,
) : Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    override fun invoke(
        p1: androidx.compose.runtime.Composer?,
        p2: Int,
    ) {
        // The incoming p2 is ignored, changedFlags gets its lowest bit set, and extraFlags is
        // passed unchanged as repeatKey.
        BlacklistScreens.UserInfoItem(
            modifier = modifier,
            userInfo = userInfo,
            composer = p1,
            changed = changedFlags or 0b1,
            repeatKey = extraFlags,
        )
    }
}
