/*
 * Immutable holder for one user id, kept from shrinking by @Keep.
 */
package com.xiaojinzi.module.base.service

import androidx.annotation.Keep

@Keep
data class C2CMessageReceiptDto(
    val userId: String,
)
