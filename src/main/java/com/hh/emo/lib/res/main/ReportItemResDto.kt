/*
 * Report option with a non-null id and name, the same fields as ReportItemRes.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep

@Keep
data class ReportItemResDto(
        val id: String,
        val name: String) {

}
