/*
 * Holds one anchor permission entry; only code is non-null.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class AnchorPermissionsItemRes(
        val name: String?,
        val logo: String?,
        val code: String,
        val description: String?
)
