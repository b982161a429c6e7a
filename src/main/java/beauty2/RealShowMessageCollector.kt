/*
 * Holds four separately set flags and reduces them to a single visibility result.
 */
package beauty2

import com.xiaojinzi.support.ktx.w_2

/**
 * 真人展示消息界面是否可见的组合判断
 */
class RealShowMessageCollector {

    var isReady: Boolean = false

    var isBlocked: Boolean = false

    var isCountDownShown: Boolean = false

    var isPaused: Boolean = false

    fun combine(): Boolean {
        // Visible only when isReady is set and none of isBlocked, isCountDownShown or isPaused is
        // set. Every call logs the result under the VideoCallUseCase tag.
        return (isReady && !isBlocked && !isCountDownShown && !isPaused).apply {
            w_2.a.a("isRealShowMessageViewObservableDto value = $this", "VideoCallUseCase")
        }
    }

}
