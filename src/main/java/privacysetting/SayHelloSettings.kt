package privacysetting

import android.content.Context

import com.hh.emo.lib.res.user.UserSettingDto

import app.mvvm.UiController

import kotlinx.coroutines.flow.Flow

import usecase.PagingStateUseCase

/**
 * 隐私设置
 */
interface SayHelloSettings : UiController, PagingStateUseCase {

    /**
     * The value may be null, so readers must handle a missing setting.
     */
    fun getUserSetting(): Flow<UserSettingDto?>

    /**
     * 显示位置
     */
    fun updateSettingForShowLocation(enabled: Boolean)

    /**
     * 隐身. Unlike the other setters, this one needs a Context.
     */
    fun updateSettingForInvisibility(context: Context, enabled: Boolean)

    /**
     * 私聊
     */
    fun updateSettingForChat(enabled: Boolean)

    /**
     * 视频聊天
     */
    fun updateSettingForVideoChat(enabled: Boolean)
}
