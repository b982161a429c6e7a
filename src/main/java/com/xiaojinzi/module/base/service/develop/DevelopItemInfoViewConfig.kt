/*
 * A develop item with text content, an optional Flow of strings, and a suspending action that
 * receives a Context.
 */
package com.xiaojinzi.module.base.service.develop

import android.content.Context

import androidx.annotation.Keep

import kotlinx.coroutines.flow.Flow

/**
 * Both extras have defaults: observable is null and action does nothing.
 */
@Keep
data class DevelopItemInfoViewConfig(
    override val content: String,
    val observable: Flow<String>? = null,
    val action: suspend (Context) -> Unit = {},
) : DevelopItemConfig(content)
