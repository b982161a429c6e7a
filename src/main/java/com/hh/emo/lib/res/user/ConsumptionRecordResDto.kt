/*
 * A sealed base for finance record entries: subclasses supply title, description, value and time,
 * and hasMoreInfo defaults to false.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
sealed class ConsumptionRecordResDto(
        val hasMoreInfo: Boolean = false,
        /** 财务纪录标题  */
        open val title: String,
        /** 财务纪录描述  */
        open val description: String,
        /** 花费 或 赠送  */
        open val value: Float,
        /** 时间  */
        open val time: Long
) {
    /**
     * The two side strings, incr and decr, to compare a side value against.
     */
    companion object {
        const val SIDE_TYPE_INCR = "incr"
        const val SIDE_TYPE_DECR = "decr"
    }
}
