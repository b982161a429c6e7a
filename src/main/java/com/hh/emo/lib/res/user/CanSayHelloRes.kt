/*
 * Wraps a single non-null boolean, say_hello.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class CanSayHelloRes(
        val say_hello: Boolean
)
