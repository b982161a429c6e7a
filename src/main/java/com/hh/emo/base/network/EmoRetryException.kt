/*
 * A kept data exception holding only message and cause, both forwarded to ApiException.
 */
package com.hh.emo.base.network

import androidx.annotation.Keep
import apierror.ApiException

@Keep
data class EmoRetryException(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : ApiException(cause = cause, msg = message)
