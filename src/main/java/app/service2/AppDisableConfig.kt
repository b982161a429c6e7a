/*
 * Exposes whether the app is disabled, plus observable switches for ringing and vibrating on
 * incoming video calls, with calls to refresh or reset that configuration.
 */
package app.service2

import com.xiaojinzi.support.ktx.a0_2

interface AppDisableConfig {
    /**
     * 刷新配置内容
     */
    fun refreshAppDisableConfig()

    /**
     * 重置配置内容
     */
    fun resetAppDisableConfig()

    /**
     * APP 是否被禁用
     */
    val isAppDisableNow: Boolean

    /**
     * 是否对方呼叫的时候振铃
     */
    val isRingForVideoCallObservableDto: a0_2<Boolean>

    /**
     * 是否对方呼叫的时候振动
     */
    val isVibrateForVideoCallObservableDto: a0_2<Boolean>

}
