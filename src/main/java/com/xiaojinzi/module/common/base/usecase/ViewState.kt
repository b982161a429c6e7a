package com.xiaojinzi.module.common.base.usecase

import androidx.annotation.Keep

/**
 * UI表现的状态
 */
@Keep
enum class ViewState {

    /**
     * 初始状态,还没有请求任何数据
     */
    STATE_INIT,

    /**
     * 数据加载中
     */
    STATE_LOADING,

    /**
     * 请求出错
     */
    STATE_ERROR,

    /**
     * 请求成功
     */
    STATE_SUCCESS

}
