package blacklist2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.hh.emo.lib.res.user.UserInfoResDto
import g0.ComposableCall

/**
 * The blacklist page's composables called with an explicit [Composer] and changed ints, as their
 * restart lambdas ([ChangedFlagsRecomposer], [UserInfoBlockRenderer]) call them: the compiled
 * composables' own methods.
 */
object BlacklistScreens {
    private val blacklistPage = ComposableCall("blacklist2.BlacklistScreensKt", "BlacklistPage", Composer::class.java, 2)
    private val userInfoItem = ComposableCall("blacklist2.BlacklistScreensKt", "UserInfoItem", Modifier::class.java, 5)

    fun BlacklistPage(composer: Composer?, changed: Int) {
        blacklistPage.call(composer, changed)
    }

    fun UserInfoItem(modifier: Modifier, userInfo: UserInfoResDto, composer: Composer?, changed: Int, repeatKey: Int) {
        userInfoItem.call(modifier, userInfo, composer, changed, repeatKey)
    }
}
