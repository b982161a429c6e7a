/*
 * Names the call screen's menu panels; back() links each to its parent, forming a tree rooted at
 * MainMenu.
 */
package com.hh.emo.videocall.module.video_call.domain

import androidx.annotation.Keep

@Keep
enum class ViewState {
    //主界面
    MainMenu,
    //发消息
    SendMessage,
    //更多选项
    MoreMenu,
    //美颜
    BeautyMainMenu,
    //美颜肤色
    BeautySkinItemMenu,
    //美颜类型
    BeautyTypeItemMenu,
    //美颜滤镜
    BeautyFilterItemMenu;

    /**
     * An item menu climbs to BeautyMainMenu, MoreMenu, then MainMenu in three calls; MainMenu
     * stays put.
     */
    fun back(): ViewState {
        return when (this) {
            SendMessage,
            MainMenu -> {
                MainMenu
            }
            MoreMenu -> {
                MainMenu
            }
            BeautyMainMenu -> {
                MoreMenu
            }
            BeautySkinItemMenu,
            BeautyTypeItemMenu,
            BeautyFilterItemMenu -> {
                BeautyMainMenu
            }
        }
    }
}
