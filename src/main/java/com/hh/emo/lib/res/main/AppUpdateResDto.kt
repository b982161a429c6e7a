/*
 * Parcelable update description holding channel, version and a nullable download URL; callers that
 * omit isForce get a forced update, and omitted content gets a fixed default text.
 */
package com.hh.emo.lib.res.main

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AppUpdateResDto(
    /**
     * 渠道
     * */
    val channel: String,
    /**
     * 版本号
     * */
    val versionCode: Int,
    /**
     * 版本名称
     * */
    val versionName: String,
    /**
     * 更新是否为强制更新
     * 默认为true
     * */
    val isForce: Boolean = true,
    /**
     * 更新内容
     * */
    val content: String = "test data",
    /**
     * 更新安装包下载地址
     * */
    val url: String?
) : Parcelable
