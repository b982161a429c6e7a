/*
 * One consumption record; videochat and gift are nullable, so a record may carry either detail,
 * both or neither.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep
import jd.ConsumptionDetail

@Keep
data class ConsumptionRecordRes(
        val title: String,
        val description: String,
        val side: String,
        val balance_total: Float,
        val created_at: Long,
        val videochat: ConsumptionDetail?,
        val gift: ConsumptionDetail?
)
