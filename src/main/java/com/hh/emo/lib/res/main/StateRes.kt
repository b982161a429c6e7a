/*
 * State record with JSON-style field names such as created_at, whose media entries keep every
 * field as a string.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep
import com.hh.emo.lib.res.user.UserInfoRes
import json.JsonName

@Keep
data class StateRes(
    val id: String,
    val state: String?, // 状态值，取值为：wait_audit（待审核）、succeed（已通过）、refused（已拒绝）；
    val content: String,
    val created_at: Long,
    @JsonName("user")
    val userInfo: UserInfoRes,
    val media: List<StateMediaRes>
)
