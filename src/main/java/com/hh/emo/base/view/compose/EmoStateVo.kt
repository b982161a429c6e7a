/*
 * Immutable view data for one posted state, combining its author's profile fields, text content,
 * attached media and browse count; image URL, gender and state may be null.
 */
package com.hh.emo.base.view.compose

import androidx.annotation.Keep
import com.hh.emo.lib.res.main.StateMediaResDto
import com.xiaojinzi.support.bean.StringItemDto
import feedback.Gender

@Keep
data class EmoStateVo(
    /**
     * id
     */
    val id: String,

    /**
     * userId
     */
    val userId: String,

    /**
     * 用户头像
     */
    val userImageUrl: String?,

    /**
     * 昵称
     */
    val userName: StringItemDto,

    /**
     * 年龄
     */
    val age: Int,

    /**
     * 发布时间
     */
    val time: Long,

    /**
     * 性别
     */
    val gender: Gender?,

    /**
     * 是否是 vip 用户
     */
    val isSubscribed: Boolean,

    /**
     * 用户当前的状态
     */
    val state: String?,

    /**
     * 内容
     */
    val content: StringItemDto,

    /**
     * 媒体信息
     */
    val mediaList: List<StateMediaResDto>,

    /**
     * 浏览数量
     */
    val browseNum: Int,

    )
