/*
 * Enumerates the stages of a page's initial data load and maps each stage one-to-one onto the
 * matching ViewState through toViewState.
 */
package com.xiaojinzi.module.common.base.usecase

import androidx.annotation.Keep

/**
 * 通用的页面初始化状态
 */
@Keep
enum class PageInitState {

    /**
     * 初始相关的逻辑还没有触发
     */
    INIT_NORMAL,

    /**
     * 初始数据正在加载中
     */
    INIT_LOADING,

    /**
     * 初始数据加载成功
     */
    INIT_SUCCESS,

    /**
     * 初始数据加载失败
     */
    INIT_ERROR;

    /**
     * 转为ViewState
     */
    fun toViewState() = when (this) {
        // A page whose initial load has not yet been triggered is shown as the initial,
        // nothing-requested view state.
        INIT_NORMAL -> ViewState.STATE_INIT
        INIT_LOADING -> ViewState.STATE_LOADING
        INIT_SUCCESS -> ViewState.STATE_SUCCESS
        INIT_ERROR -> ViewState.STATE_ERROR
    }

}
