/*
 * Re-registers the WeChat API with the stored appId whenever a refresh broadcast arrives, and does
 * nothing while no appId has been set.
 */
package com.xiaojinzi.module.common.wx.sdk.spi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import wxapi.WXApiHolder

/**
 * 收到微信刷新广播时, 若已设置 appId 则重新注册
 */
class RefreshReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        WXApiHolder.appId?.let {
            WXApiHolder.api().registerApp(it)
        }
    }
}
