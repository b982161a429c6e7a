/*
 * Holds a report entry as an id and a name, both non-null strings.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class ReportDto(
    val id: String,
    val name: String,
)
