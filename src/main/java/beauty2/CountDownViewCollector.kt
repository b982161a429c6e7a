/*
 * Collects three inputs, each set separately, that together decide whether the countdown view
 * shows.
 */
package beauty2

import com.hh.emo.lib.res.user.UserInfoResDto
import gift.model.DisplayMode

/**
 * 倒计时控件是否展示的组合判断
 */
class CountDownViewCollector {

    var userInfo: UserInfoResDto? = null
    var userType: DisplayMode? = null

    var isEnabled: Boolean = false

    /**
     * This is false whenever userInfo is null, because the null-safe call then gives null rather
     * than true.
     */
    fun combine(): Boolean {
        return userType == DisplayMode.VideoCard && userInfo?.isUser() == true && isEnabled
    }

}
