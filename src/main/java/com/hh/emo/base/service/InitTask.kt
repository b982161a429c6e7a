/*
 * Pairs a key and a priority (default 0) with a suspending startup action that receives the
 * Application.
 */
package com.hh.emo.base.service

import android.app.Application

import androidx.annotation.Keep

@Keep
data class InitTask(
    val key: String,
    val priority: Int = 0,
    val task: suspend (application: Application) -> Unit
)
