/*
 * WeChat pay entry activity with an empty body, so every behaviour comes from
 * WxPayEntryBaseActivity.
 */
package com.hh.emo.wxapi

import wechat.WxPayEntryBaseActivity

class WXPayEntryActivity : WxPayEntryBaseActivity()
