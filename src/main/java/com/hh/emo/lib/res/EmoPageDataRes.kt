/*
 * One page of results: items, page number, page size and overall total.
 */
package com.hh.emo.lib.res

import androidx.annotation.Keep

@Keep
data class EmoPageDataRes<T>(
    val data: List<T> = emptyList(),
    // 当前页
    val currentPage: Int,
    // 当前页的大小
    val perPage: Int,
    // 总共的数量
    val total: Int,
)
