package com.hh.emo.lib.res.main

import androidx.annotation.Keep

/**
 * Kept so code shrinking cannot rename or drop these fields.
 */
@Keep
data class TxOssCredentialInfoRes(
    val startTime: Long,
    val expiredTime: Long,
    val credentials: CredentialsRes,
) {

    @Keep
    data class CredentialsRes(
        val tmpSecretId: String,
        val tmpSecretKey: String,
        val sessionToken: String,
    )
}
