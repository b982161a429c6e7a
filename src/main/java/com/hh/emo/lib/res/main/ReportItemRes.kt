/*
 * Report option that always carries a non-null id and name.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep

@Keep
data class ReportItemRes(val id: String, val name: String)
