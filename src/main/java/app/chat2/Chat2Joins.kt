package app.chat2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.colors.AppColors
import com.hh.emo.lib.res.user.UserInfoResDto
import g0.ComposableCall

// The pieces that the recommended users page's raw tabs and lists name.

/** The selected tab's indicator. */
val AppColors.indicatorColor: Color get() = primary

/** The text of a tab that isn't selected, packed as the raw tab text passes colours. */
val AppColors.unselectedTabTextColor: Long get() = tabTextNormal.value.toLong()

/** The tab row's divider: none. */
object ChatPreviews {
    val emptyContent: @Composable () -> Unit = {}
}

/** The user cards of UserProfileScreens.kt as the raw list calls them, with their Composer. */
object UserProfileScreens {
    private val card = ComposableCall("app.chat2.UserProfileScreensKt", "userInfoCard", Modifier::class.java, 6)

    /** [app.chat2.userInfoCard]: the user's card, the balance shown when [showBalance]. */
    fun userInfoCard(modifier: Modifier, userInfo: UserInfoResDto?, showBalance: Boolean, composer: Composer, changed: Int, default: Int) {
        card.call(modifier, userInfo, showBalance, composer, changed, default)
    }
}
