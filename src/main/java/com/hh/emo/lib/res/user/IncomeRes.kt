/*
 * Holds two float income totals, one for a week and one for a month.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class IncomeRes(
    val week: Float,
    val month: Float
)
