/*
 * Describes one VIP equity entry; id and logo are required, while title and description may be
 * null.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class VipEquityItemDto(
    val id: String,
    val logo: String,
    val title: String?,
    val description: String?
)
