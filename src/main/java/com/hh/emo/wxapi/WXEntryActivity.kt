/*
 * WeChat entry activity with an empty body, so every behaviour comes from WxEntryBaseActivity.
 */
package com.hh.emo.wxapi

import wechat.WxEntryBaseActivity

class WXEntryActivity : WxEntryBaseActivity()
