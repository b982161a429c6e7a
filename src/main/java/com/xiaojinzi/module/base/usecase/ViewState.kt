package com.xiaojinzi.module.base.usecase

import androidx.annotation.Keep

/**
 * @param STATE_INIT 初始化状态
 * @param STATE_LOADING 加载状态
 * @param STATE_ERROR 加载错误状态
 * @param STATE_SUCCESS 加载成功状态
 */
@Keep
enum class ViewState {
    /**
     * 初始状态
     */
    STATE_INIT,
    /**
     * 加载中
     */
    STATE_LOADING,
    /**
     * 错误界面
     */
    STATE_ERROR,
    /**
     * 成功界面
     */
    STATE_SUCCESS
}
