/*
 * Pairs a string key with default Boolean and Int values, false and -1.
 */
package com.xiaojinzi.module.base.service.develop

import androidx.annotation.Keep

@Keep
data class KeyAndDefValue(
    val key: String,
    val defBool: Boolean = false,
    val defInt: Int = -1,
)
