/*
 * Supplies constraints for a 64 by 62 dp badge placed 12dp above the parent's bottom and 32dp
 * before the start of another reference. Its visibility is decided from two observed states, which
 * are read each time the constraints are applied.
 */
package app.maintab

import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.hh.emo.lib.res.user.UserInfoResDto

class ConstrainBadgeLayout(
    private val ref: ConstrainedLayoutReference,
    private val userInfo: State<UserInfoResDto?>,
    private val unreadCount: State<Int?>,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            bottom.linkTo(parent.bottom, margin = 12.dp)
            end.linkTo(ref.start, margin = 32.dp)
            width = Dimension.value(64.dp)
            height = Dimension.value(62.dp)
            // Streamers never see the badge; others only while something is unread
            this.visibility = if (userInfo.value?.isStreamer() == true) {
                Visibility.Gone
            } else {
                // A null count is treated as zero, so null, 0 or a negative count hides the badge,
                // while a count of 3 shows it.
                if ((unreadCount.value ?: 0) > 0) {
                    Visibility.Visible
                } else {
                    Visibility.Gone
                }
            }
        }
    }
}
