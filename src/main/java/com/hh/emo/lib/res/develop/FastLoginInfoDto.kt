package com.hh.emo.lib.res.develop

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 快速登录信息
 * */
@Keep
@Parcelize
data class FastLoginInfoDto(
    val name: String,

    val phone: String,

    val password: String
) : Parcelable
