/*
 * Defines the four main tabs. Each constant pairs an unselected drawable, a selected drawable and
 * a name item built from a string resource, and declaration order fixes each tab's ordinal.
 */
package com.hh.emo.base.service

import androidx.annotation.Keep

import com.hh.emo.R
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.n_2

@Keep
enum class MainTabDto(
    val iconRsd: Int,
    val iconRsdSelected: Int,
    val nameItem: StringItemDto,
) {

    /**
     * Home is declared first, so its ordinal is 0.
     */
    Home(
        R.drawable.res_home1,
        R.drawable.res_home1_selected,
        n_2.h(R.string.res_str_home)
    ),

    Square(
        R.drawable.res_square1,
        R.drawable.res_square1_selected,
        n_2.h(R.string.res_str_square)
    ),

    Message(
        R.drawable.res_message1,
        R.drawable.res_message1_selected,
        n_2.h(R.string.res_str_message)
    ),

    My(
        R.drawable.res_people1,
        R.drawable.res_people1_selected,
        n_2.h(R.string.res_str_my)
    ),
}
