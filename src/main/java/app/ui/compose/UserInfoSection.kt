/*
 * Calls UserDetailUserInfoView with the captured viewModel, onSizeChanged, spacing and both
 * UserInfoResDto values, ignoring p2 and setting bit 0 of changedFlags: 6 becomes 7, and 7 stays
 * 7.
 */
package app.ui.compose

import com.hh.emo.lib.res.user.UserInfoResDto

class UserInfoSection(
    val viewModel: UserDetailViewModel,
    val onSizeChanged: (h2.i_2) -> Unit,
    val spacing: Float,
    val userInfo: UserInfoResDto,
    val partnerInfo: UserInfoResDto,
    val changedFlags: Int
) : (g0.g_2, Int) -> Unit {
    override fun invoke(p1: g0.g_2, p2: Int) {
        UserDetailUserInfoView(
            viewModel,
            onSizeChanged,
            spacing,
            userInfo,
            partnerInfo,
            p1,
            changedFlags or 0b1,
        )
    }
}
