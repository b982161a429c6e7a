/*
 * A develop item that pairs its content text with a string developKey.
 */
package com.xiaojinzi.module.base.service.develop

import androidx.annotation.Keep

@Keep
data class DevelopItemCheckBoxConfig(
    override val content: String,
    val developKey: String,
) : DevelopItemConfig(content)
