/*
 * Contract for a suspending WeChat login that returns a WXLoginDto.
 */
package app.platform.spi

import com.xiaojinzi.lib.common.res.wx.sdk.WXLoginDto

/**
 * 微信登录的 SPI 契约。
 */
interface WeChatLoginService {

    suspend fun login(): WXLoginDto

}
