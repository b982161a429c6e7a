/*
 * Defines a kept data exception that carries a numeric code and a string business subCode, and
 * passes message and cause up to ApiException.
 */
package com.hh.emo.base.network

import androidx.annotation.Keep
import apierror.ApiException

@Keep
data class EmoNetworkException(
    val code: Int,
    /**
     * emo 业务上的 errorCode
     */
    val subCode: String,
    override val message: String? = null,
    override val cause: Throwable? = null,
) : ApiException(cause = cause, msg = message) {

    /**
     * String values for subCode: one for insufficient balance in general, one for insufficient
     * balance during a video chat.
     */
    companion object {
        /**
         * 余额不足
         */
        const val ERROR_CODE_BALANCE_NOT_ENOUGH = "user-insufficient-balance"

        /**
         * 视频通话中余额不足
         */
        const val ERROR_CODE_BALANCE_NOT_ENOUGH_TWO_MINUTE =
            "user-insufficient-balance-in-videochat"

    }

}
