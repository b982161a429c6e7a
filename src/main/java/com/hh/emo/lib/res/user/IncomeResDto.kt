/*
 * Has the same two float fields, week and month, as IncomeRes.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class IncomeResDto(
    val week: Float,
    val month: Float
)
