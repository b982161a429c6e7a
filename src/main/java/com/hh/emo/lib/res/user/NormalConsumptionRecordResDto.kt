/*
 * Holds a plain consumption record, passing title, description, value and time by name, so the
 * parent's first constructor parameter keeps its default.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class NormalConsumptionRecordResDto(
    override val title: String,
    override val description: String,
    override val value: Float,
    override val time: Long
) : ConsumptionRecordResDto(title = title, description = description, value = value, time = time)
