/*
 * Holds a named group of develop items plus an optional, labelled action that takes no arguments.
 */
package com.xiaojinzi.module.base.service.develop

import androidx.annotation.Keep

@Keep
data class DevelopGroupConfig(
    val groupName: String,
    val actionName: String = "",
    val items: List<DevelopItemConfig> = listOf(),
    val action: () -> Unit = {},
)
