/*
 * Sealed root of a login outcome, so a when over its subclasses can be exhaustive.
 */
package com.xiaojinzi.lib.common.res.wx.sdk

import androidx.annotation.Keep

@Keep
sealed class WXLoginDto
