/*
 * A develop item holding text content and an action that receives a Context.
 */
package com.xiaojinzi.module.base.service.develop

import android.content.Context

import androidx.annotation.Keep

@Keep
data class DevelopItemActionConfig(
    override val content: String,
    val action: (Context) -> Unit
) : DevelopItemConfig(content)
