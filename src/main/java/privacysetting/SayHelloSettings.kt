package privacysetting

import android.content.Context

import com.hh.emo.lib.res.user.UserSettingDto

import app.mvvm.UiController

import mq.g_2

import usecase.PagingStateUseCase

/**
 * 问好设置
 */
interface SayHelloSettings : UiController, PagingStateUseCase {

    /**
     * The value may be null, so readers must handle a missing setting.
     */
    fun getUserSetting(): g_2<UserSettingDto?>

    fun setVoiceEnabled(enabled: Boolean)

    /**
     * Unlike the other setters, this one needs a Context.
     */
    fun applySpeakerSetting(context: Context, enabled: Boolean)

    /**
     * 接收打招呼
     */
    fun setReceiveEnabled(value: Boolean)

    /**
     * 自动播放
     */
    fun setAutoPlayEnabled(enabled: Boolean)
}
