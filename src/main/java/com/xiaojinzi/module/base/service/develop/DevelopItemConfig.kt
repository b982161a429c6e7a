/*
 * Shared base for develop items, holding only their content text.
 */
package com.xiaojinzi.module.base.service.develop

import androidx.annotation.Keep

@Keep
abstract class DevelopItemConfig(
    open val content: String
)
