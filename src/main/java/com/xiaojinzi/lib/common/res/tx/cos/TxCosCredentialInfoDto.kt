/*
 * Holds a temporary credential set: an id, key and session token with start and expiry times.
 */
package com.xiaojinzi.lib.common.res.tx.cos

import androidx.annotation.Keep

@Keep
data class TxCosCredentialInfoDto(
    val secretId: String,
    val secretKey: String,
    val sessionToken: String,
    val startTime: Long,
    val expiredTime: Long,
)
